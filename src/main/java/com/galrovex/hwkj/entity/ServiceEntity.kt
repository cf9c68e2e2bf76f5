/*
 * Serializable holder for a service's name, remarks, image and customer code and link.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class ServiceEntity :Serializable {
    var customerCode: String=""
    var customerUrl: String=""
    var id: String=""
    var name: String=""
    var remarks: String=""
    var smallImage: String=""
}
