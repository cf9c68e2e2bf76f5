package com.galrovex.hwkj.ui.home.duplicate

import com.example.base.viewmodel.BaseViewModel

/**
 * 视频去重入口页没有自己的请求；它只给 DuplicateFragment 提供 ViewModel 类型参数
 */
class DuplicateViewModel : BaseViewModel()
