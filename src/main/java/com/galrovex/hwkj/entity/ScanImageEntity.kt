/*
 * Holds one image scan result: confidence score, description and risk level.
 */
package com.galrovex.hwkj.entity

class ScanImageEntity {
    var confidence: Double = 0.0
    var description: String = ""
    var riskLevel: String = ""
}
