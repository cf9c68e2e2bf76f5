package com.galrovex.hwkj.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI
import java.io.File

object FileProviderUtil {
    /**
     * A content URI (packageName.fileprovider) for file that the Kuaishou apps may read, "" when none
     * can be made.
     */
    fun generateFileUriPath(activity: Activity, file: File, req: SingleVideoEdit.Req, api: IKwaiOpenAPI?): String = try {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        for (pkg in arrayOf("com.smile.gifmaker", "com.kuaishou.nebula")) {
            activity.grantUriPermission(pkg, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        uri.toString()
    } catch (e: Exception) {
        ""
    }
}
