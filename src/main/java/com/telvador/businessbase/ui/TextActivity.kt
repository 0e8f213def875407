/*
 * Displays a bundled text document, picked by the "title" intent extra; the same extra is also
 * shown as the screen title. getContent maps each known title to an asset file, and
 * readFileFromAssets reads that file line by line into a string. An unknown or missing title, or a
 * read error, leaves the text view empty or holding whatever was read before the error.
 */
package com.telvador.businessbase.ui

import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityTextBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class TextActivity : BaseActivity() {

    private val binding by lazy { ActivityTextBinding.bind(containerView) }
    /**
     * A missing extra gives an empty title instead of null.
     */
    override fun showTitle() = intent.getStringExtra("title") ?: ""

    override fun activityContentId(): Int {
        return R.layout.activity_text
    }

    override fun init() {
        binding.tvContent.text = getContent()
    }

    private fun getContent(): String {
        // Exact string match. A null or unlisted title falls to else and shows an empty body
        // without reading any asset.
        return when (intent.getStringExtra("title")) {
            "招聘行为管理规范" -> {
                getContent("publish_rule.txt")
            }

            "薪岗通用户服务协议" -> {
                getContent("user_service.txt")
            }

            "薪岗通隐私政策" -> {
                getContent("privacy.txt")
            }

            "账户服务与隐私协议" -> {
                getContent("account_service.txt")
            }

            "联系我们" -> {
                getContent("contact.txt")
            }

            else -> ""
        }
    }

    /**
     * Errors are logged, not thrown. For a missing file, assets.open fails first and "" is
     * returned. Every line, including the last, gets "\n" appended, so the result always ends with
     * a newline when the file has any lines.
     */
    private fun readFileFromAssets(fileName: String): String {
        val content = StringBuilder()
        var reader: BufferedReader? = null
        var inputStream: InputStream? = null
        try {
            inputStream = assets.open(fileName)
            // No charset is given, so the platform default applies, which on Android is UTF-8.
            reader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                content.append(line).append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return content.toString()
    }

    /**
     * Overload taking a file name, distinct from the no-argument getContent that chooses the file.
     */
    private fun getContent(fileName: String): String {
        return readFileFromAssets(fileName)
    }
}
