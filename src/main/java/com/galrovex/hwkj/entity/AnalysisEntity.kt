/*
 * Holds one analysis result as mutable strings that start empty, so a missing value reads as ""
 * and never as null.
 */
package com.galrovex.hwkj.entity

class AnalysisEntity {
    var url : String = ""
    var uid : String = ""
    var title : String = ""
    var time : String= ""
    var sex : String= ""
    var like : String= ""
    var duration : String= ""
    var cover : String= ""
    var code : String= ""
    var city : String= ""
    var avatar : String= ""
    var author : String= ""
    var analysisPlatform : String= ""
    var age : String= ""
}
