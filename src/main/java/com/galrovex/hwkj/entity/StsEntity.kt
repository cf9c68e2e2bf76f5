/*
 * Serializable read-only holder for temporary access-key credentials, a security token and a path.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class StsEntity : Serializable {
      val Expiration: String = ""

      val accessKeyId: String = ""

      val accessKeySecret: String = ""

      val path: String = ""

      val securityToken: String = ""

}
