/*
 * Serializable record of one video processing job, combining project and product fields with
 * progress and result links.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class VideoFlowEntity : Serializable {
    /**
     * Nullable, unlike the other strings, so readers must handle null before using the cover link.
     */
    var coverUrl: String? = ""
    var createTime: Long = 0
    var deleted: Int = 0
    var duration: String = ""
    var fileSize: Int = 0
    var id: Int = 0
    var idProject: String = ""
    /**
     * Progress is kept as text, so numeric checks need a conversion first.
     */
    var processProgress: String = ""

    /**
     * 处理状态	 子项目状态：0未开始处理；1已提交转码；2处理中；3转码成功；4转码失败(视频异常)
     *
     * 剪辑的时候用这个状态
     */
    var processStatus: Int = 0
    var productId: String = ""
    var productName: String = ""

    /**
     * 状态	 项目状态：0待运行；1处理中；2完成； 3失败
     */
    var status: Int = 0
    var title: Int = 0


    /**
     * 成品链接
     */
    var videoUrl: String = ""

    /**
     * 智能剪辑拆分的新的视频链接
     */
    var videoUrlNew: String = ""

    /**
     * 视频链接
     */
    var productUrl: String = ""
}
