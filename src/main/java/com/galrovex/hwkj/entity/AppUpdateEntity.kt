/*
 * Update-check result as a data class, so equals, copy and toString come from its seven
 * properties. The isUpdate and isConstraint flags are stored as Int.
 */
package com.galrovex.hwkj.entity

data class AppUpdateEntity(var isUpdate: Int = 0,
                           var versionCode: Int = 0,
                           var versionName: String = "",
                           var androidUrl: String = "",
                           var updateBody: String = "",
                           var appSize: String = "",
                           var isConstraint: Int = 0 )
