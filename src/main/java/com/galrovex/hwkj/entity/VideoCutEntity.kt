package com.galrovex.hwkj.entity

/**
 * Every switch defaults to 0 except needMask and cutCode. needMask starts at 0x07 (7, binary 111),
 * the top of its [0-7] range, so all mask bits are set. cutCode starts at ghostCut, the mode that
 * needMask governs.
 */
class VideoCutEntity {
    /**
     * 是否加密md5
     * 0:不修改视频，md5保持不变
    1:修改视频md5值，不做额外处理
    2:修改视频md5值，提高文件大小
     */
    var modifyMd5: Int = 0

    /**
     * 处理模式代号
    commonCut:普通切片模式
    cutBlurBg:片尾裁剪模式
    ghostCut:鬼畜模式
     */
    var cutCode: String = "ghostCut"

    /**
     * 是否需要随机黑白边(未启用)
     * 0:不需要
    1:需要，参数1和参数2选其一，优先级：参数2 > 参数1
     */
    var randomBorder: Int = 0

    /**
     * 随机剪裁标记
     * 设置值范围:[0-7]
    ghostCut 鬼畜模式总开关：会影响子处理开关，请根据业务自行设置
     */
    var needMask: Int = 0x07

    /**
     * 是否需要随机剪裁
     * 歇逻辑：needRescale - 开关 needTrim - 剪辑片段比例 needShift - 多余比例分配方式 speedupOn - 加速倍数
     * 0:不需要
    1:需要剪裁
     */
    var needRescale: Int = 0

    /**
     * 是否需要裁剪两头空白(未启用)
     * 0:不删除
    1:删除
     */
    var cropTrailerOn: Int = 0

    /**
     * 片段比例(未启用)
     */
    var needTrim: Int = 0

    /**
     * 多余比例分配方式(未启用) 片头2，片尾1
     */
    var needShift: Int = 0

    /**
     * 是否开启加速
     * 0:不开启
    1:开启
     */
    var speedupOn: Int = 0

    /**
     * 是否需要镜像
     * 0:不需要
    1:需要
     */
    var needMirror: Int = 0

    /**
     * 是否抽帧(未启用)
     * 0:不需要
    1:需要
     */
    var extractFrameOn: Int = 0

    /**
     * 是否锐化或模糊
     * 默认值:0
    不使用,原画质,不改变文件大小,不计费
    1:锐化，提高清晰度，会增加文件大小
    2:模糊，平滑图像或减少噪音，会降低文件大小
     */
    var adjustSharpnessOn: Int = 0

    /**
     * 是否调整饱和度和色环
     * 默认值:0
    不使用
    1:使用
     */
    var adjustColorOn: Int = 0


}
