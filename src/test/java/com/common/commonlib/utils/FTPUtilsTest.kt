/*
 * Starts an embedded Apache FtpServer for each test on a loopback port chosen by the system. Two
 * users share one temp home: "hr" with write permission and "reader" without. Local and remote
 * files live in two temp folders, which @After deletes after stopping the server. Each test calls
 * FTPUtils with the port actually bound and checks both the RESULT and the file content on the
 * other side.
 */
package com.common.commonlib.utils

import java.io.File
import java.nio.file.Files
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.Listener
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** FTPUtils against Apache FtpServer on loopback: upload, download, and the failures they report. */
class FTPUtilsTest {
    private val home = Files.createTempDirectory("ftp-home").toFile()
    private val local = Files.createTempDirectory("ftp-local").toFile()
    /**
     * Port 0 lets the system pick a free port; the listener reports the bound one once the server
     * has started.
     */
    private val listener: Listener = ListenerFactory().apply { serverAddress = "127.0.0.1"; port = 0 }.createListener()
    private val server: FtpServer = FtpServerFactory().apply {
        addListener("default", listener)
        userManager = PropertiesUserManagerFactory().createUserManager().apply {
            save(BaseUser().apply {
                name = "hr"
                password = "pw"
                homeDirectory = home.path
                authorities = listOf(WritePermission())
            })
            save(BaseUser().apply {
                name = "reader"
                password = "pw"
                homeDirectory = home.path
            })
        }
    }.createServer().apply { start() }
    /**
     * A getter, so it reads the port the listener actually bound, not the 0 it was configured
     * with.
     */
    private val port get() = listener.port

    @After
    fun stop() {
        server.stop()
        home.deleteRecursively()
        local.deleteRecursively()
    }

    @Test
    fun uploadStoresTheLocalFileUnderItsName() {
        File(local, "简历.pdf").writeText("resume")
        // The local folder is passed with a trailing slash; upload takes the port as a String,
        // download as an Int.
        val result = FTPUtils.ftpUpload("127.0.0.1", port.toString(), "hr", "pw", local.path + "/", "简历.pdf")
        assertEquals(FTPUtils.RESULT.SUCCESS, result)
        assertEquals("resume", File(home, "简历.pdf").readText())
    }

    @Test
    fun downloadSavesTheRemoteFileLocally() {
        File(home, "合同.doc").writeText("contract")
        val result = FTPUtils.ftpDown("127.0.0.1", port, "hr", "pw", local.path + "/", "合同.doc", "copy.doc")
        assertEquals(FTPUtils.RESULT.SUCCESS, result)
        assertEquals("contract", File(local, "copy.doc").readText())
        // Bytes 13 and 10 are CR and LF; getting them back unchanged shows the transfer does no
        // line-ending conversion.
        File(home, "照片.png").writeBytes(byteArrayOf(1, 13, 10, 2))
        assertEquals(FTPUtils.RESULT.SUCCESS, FTPUtils.ftpDown("127.0.0.1", port, "hr", "pw", local.path + "/", "照片.png", "copy.png"))
        assertEquals(listOf<Byte>(1, 13, 10, 2), File(local, "copy.png").readBytes().toList())
    }

    @Test
    fun aMissingRemoteFileAndARefusedStoreFail() {
        assertEquals(FTPUtils.RESULT.FAILED, FTPUtils.ftpDown("127.0.0.1", port, "hr", "pw", local.path + "/", "无.doc", "b.doc"))
        File(local, "a.txt").writeText("a")
        // reader has no WritePermission, so the server refuses the store and upload reports
        // FAILED.
        assertEquals(FTPUtils.RESULT.FAILED, FTPUtils.ftpUpload("127.0.0.1", port.toString(), "reader", "pw", local.path + "/", "a.txt"))
    }

    @Test
    fun wrongPasswordFailsAndNoServerFailsOrThrows() {
        File(local, "a.txt").writeText("a")
        assertEquals(FTPUtils.RESULT.FAILED, FTPUtils.ftpUpload("127.0.0.1", port.toString(), "hr", "bad", local.path + "/", "a.txt"))
        assertEquals(FTPUtils.RESULT.FAILED, FTPUtils.ftpDown("127.0.0.1", port, "hr", "bad", local.path + "/", "a.txt", "b.txt"))
        // The port is saved before the stop so both calls aim at a port where nothing listens.
        val closed = port
        server.stop()
        assertEquals(FTPUtils.RESULT.FAILED, FTPUtils.ftpUpload("127.0.0.1", closed.toString(), "hr", "pw", local.path + "/", "a.txt"))
        // With no server, upload returns FAILED while download is expected to throw.
        assertThrows(RuntimeException::class.java) {
            FTPUtils.ftpDown("127.0.0.1", closed, "hr", "pw", local.path + "/", "a.txt", "b.txt")
        }
    }
}
