/*
 * Checks FileUtils' string helpers under Robolectric, plus one copy into the app's files folder.
 * Relative image paths, with or without a leading slash, get the image host prefixed. http URLs
 * and absolute device paths pass through, and blank or null input gives an empty string. Sizes
 * switch unit at each power of 1024 and keep one decimal above bytes.
 */
package com.common.commonlib.utils

import com.common.commonlib.CommonApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J10: image URLs made absolute, file sizes and types as the screens show them, copying. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class FileUtilsTest {

    @Test
    fun relativeImagePathsGetTheImageHost() {
        assertEquals("https://api.imagehost.example/upload/a.png", FileUtils.formatImgUrl("upload/a.png"))
        assertEquals("https://api.imagehost.example/upload/a.png", FileUtils.formatImgUrl("/upload/a.png"))
        assertEquals("http://h/a.png", FileUtils.formatImgUrl("http://h/a.png"))
        assertEquals("/storage/emulated/0/DCIM/a.jpg", FileUtils.formatImgUrl("/storage/emulated/0/DCIM/a.jpg"))
        assertEquals("", FileUtils.formatImgUrl(" "))
        assertEquals("", FileUtils.formatImgUrl(null))
    }

    @Test
    fun sizesUseBinaryUnitsWithOneDecimal() {
        assertEquals("1023B", FileUtils.getFileSize(1023L))
        assertEquals("1.5KB", FileUtils.getFileSize(1536L))
        assertEquals("2.0MB", FileUtils.getFileSize("2097152"))
        assertEquals("3.0GB", FileUtils.getFileSize(3L * 1024 * 1024 * 1024))
        // 1536 / 1024 = 1.5, so the array form splits that into number and unit.
        assertEquals(listOf("1.5", "KB"), FileUtils.getFileSizeArray(1536L).toList())
        // Text that does not parse as a number gives an empty result instead of throwing.
        assertEquals("", FileUtils.getFileSize("12k"))
        assertEquals("", FileUtils.getFileSize(null as String?))
        // getFileLength goes the other way: 10 MB is 10 × 1024 × 1024 bytes.
        assertEquals(10L * 1024 * 1024, FileUtils.getFileLength(10, "MB"))
        assertEquals(7L, FileUtils.getFileLength(7, "B"))
    }

    @Test
    fun fileTypesComeFromTheExtension() {
        assertEquals("DOC", FileUtils.getFileTypeByName("简历.docx"))
        assertEquals("XLS", FileUtils.getFileTypeByExtension("xls"))
        assertEquals("PDF", FileUtils.getFileTypeByName("合同.pdf"))
        assertEquals("", FileUtils.getFileTypeByName("photo.png"))
        assertEquals("", FileUtils.getFileTypeByName(null))
        // Extension matching ignores case: .PDF and DOCX are both accepted.
        assertTrue(FileUtils.isUrlFileValid("https://h/合同.PDF"))
        assertFalse(FileUtils.isUrlFileValid("https://h/a.png"))
        assertFalse(FileUtils.isUrlFileValid(null))
        assertTrue(FileUtils.isValidFile("DOCX", listOf("doc", "docx", "pdf")))
        assertFalse(FileUtils.isValidFile("exe", listOf("doc", "docx", "pdf")))
        assertFalse(FileUtils.isValidFile(null, listOf("doc")))
    }

    @Test
    fun copyFileMakesMissingFolders() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val src = File(dir, "a.pdf").apply { writeText("pdf") }
        // The chat/files folders do not exist yet, so copyFile has to create them.
        val dest = File(dir, "chat/files/a.pdf")
        FileUtils.copyFile(src, dest)
        assertEquals("pdf", dest.readText())
    }
}
