/*
 * Uploads or downloads one file over FTP with Apache Commons Net, and each call opens its own
 * FTPClient. Both methods connect and log in, and return FAILED unless login succeeds with a
 * positive completion reply. They then set a 10240-byte buffer, binary file type and local passive
 * mode before the transfer. Local paths are made by joining the directory and file name as plain
 * strings, so the directory must end with a separator. Upload turns an IOException into FAILED,
 * while download rethrows it as a RuntimeException.
 */
package com.common.commonlib.utils

import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply

object FTPUtils {

    private const val DEFAULT_BUFFER_SIZE = 10240
    private const val DEFAULT_ENCODING = "UTF-8"

    /**
     * @param url      FTP服务器hostname
     * @param port     FTP服务器端口
     * @param username FTP登录账号
     * @param password FTP登录密码
     * @param fileNamePath 本地文件所在目录
     * @param fileName     文件名（本地及FTP服务器上）
     * @return 成功返回RESULT.SUCCESS，否则返回RESULT.FAILED
     */
    fun ftpUpload(
        url: String?, port: String, username: String?, password: String?,
        fileNamePath: String, fileName: String
    ): RESULT {
        // The port is parsed with toInt, so a non-numeric port throws NumberFormatException, which
        // the IOException catch does not take.
        val ftpClient: FTPClient = FTPClient()
        var result = RESULT.FAILED
        return try {
            var file: FileInputStream? = null
            val reply: Int
            ftpClient.controlEncoding = DEFAULT_ENCODING
            ftpClient.connect(url, port.toInt())
            val isMark = ftpClient.login(username, password)
            reply = ftpClient.replyCode
            // Both the login result and the reply code must pass; the early return still runs the
            // finally block, so the connection is closed.
            if (!isMark || !FTPReply.isPositiveCompletion(reply)) {
                return result
            }
            // 设置缓冲区大小
            ftpClient.setBufferSize(DEFAULT_BUFFER_SIZE)
            // 设置二进制传输并使用被动模式
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
            ftpClient.enterLocalPassiveMode()
            //同步到FTP服务器
            file = FileInputStream(fileNamePath + fileName)
            // A refused store reports FAILED.
            result = if (ftpClient.storeFile(fileName, file)) RESULT.SUCCESS else RESULT.FAILED
            result
        } catch (e: IOException) {
            e.printStackTrace()
            result
        } finally {
            try {
                // Runs on every path, including the early return. An IOException here replaces the
                // RESULT that would have been returned with a RuntimeException.
                ftpClient.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
                throw RuntimeException("关闭FTP连接发生异常！", e)
            }
        }
    }

    /**
     * Description: 从FTP服务器下载文件
     *
     * @param url      FTP服务器hostname
     * @param port     FTP服务器端口
     * @param username FTP登录账号
     * @param password FTP登录密码
     * @param filePath 保存到本地的目录
     * @param filenameWithoutPath FTP服务器上要下载的文件名
     * @param SD_file  保存到本地的文件名
     * @return 成功返回RESULT.SUCCESS，否则返回RESULT.FAILED
     */
    fun ftpDown(
        url: String?, port: Int, username: String?, password: String?,
        filePath: String, filenameWithoutPath: String?, SD_file: String
    ): RESULT {
        val ftpClient: FTPClient = FTPClient()
        var result = RESULT.FAILED
        try {
            var bos: BufferedOutputStream? = null
            var reply: Int
            ftpClient.controlEncoding = DEFAULT_ENCODING
            ftpClient.connect(url, port)
            val isLogin = ftpClient.login(username, password)
            reply = ftpClient.replyCode
            if (!isLogin || !FTPReply.isPositiveCompletion(reply)) {
                return result
            }

            // 设置缓冲区大小
            ftpClient.bufferSize = DEFAULT_BUFFER_SIZE
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

            // 设置被动模式
            ftpClient.enterLocalPassiveMode()

            //下载文件
            bos = BufferedOutputStream(FileOutputStream(filePath + SD_file), 8192)
            // A missing remote file yields FAILED, though an empty local file is left behind.
            val retrieved = ftpClient.retrieveFile(filenameWithoutPath, bos)
            bos.flush()
            bos.close()
            // Logout and disconnect happen before the result is set, and the finally block calls
            // disconnect a second time.
            ftpClient.logout()
            ftpClient.disconnect()

            result = if (retrieved) RESULT.SUCCESS else RESULT.FAILED
            return result
        } catch (e: IOException) {
            e.printStackTrace()
            // Unlike ftpUpload, a connection or transfer IOException reaches the caller as a
            // RuntimeException instead of FAILED.
            throw RuntimeException("FTP客户端出错！", e)
        } finally {
            try {
                ftpClient.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
                throw RuntimeException("关闭FTP连接发生异常！", e)
            }
        }
    }

    /**
     * Transfer outcome. Exceptions are not reported through this enum; they are thrown by ftpDown
     * or by the closing step.
     */
    enum class RESULT {
        SUCCESS, FAILED
    }
}
