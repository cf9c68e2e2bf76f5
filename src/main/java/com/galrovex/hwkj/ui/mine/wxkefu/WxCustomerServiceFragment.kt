/*
 * Shows a customer-service image fetched through the view model and lets the user save it to the
 * phone's gallery. On start the view model's request fills wxCustomerServiceliveData, and the
 * observer keeps the URL in imgUrl and loads it into ivImg. Tapping submitBtn downloads the file
 * into the cache image directory. The third callback given to the downloader then starts the
 * storage flow: a prompt dialog unless its MMKV flag is set, then an XXPermissions request, then a
 * copy into the gallery. saveStatus is kept per fragment instance, so after the first copy, later
 * saves only show a toast.
 */
package com.galrovex.hwkj.ui.mine.wxkefu

import android.text.TextUtils
import androidx.lifecycle.Observer
import coil.load
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galrovex.hwkj.databinding.FragmentCustomerServiceBinding
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.utils.DownLoadHttpUtils
import com.galrovex.hwkj.utils.FileUtils
import com.galrovex.hwkj.utils.ImageSaver
import com.galrovex.hwkj.utils.UIUtils
import java.io.File

class WxCustomerServiceFragment :BaseFragment<FragmentCustomerServiceBinding,WxCustomerServiceViewModel>(){

   /**
    * Set by refreshAlbum after the first gallery copy. While it is true, granted saves skip
    * ImageSaver, though the download itself still runs.
    */
   var saveStatus: Boolean = false
    private val permissionList = arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
    var imgUrl ="";

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mViewModel.wxCustomerService()
    }

    override fun initListener() {
        super.initListener()
        binding.submitBtn.click {
            downloadImg()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.wxCustomerServiceliveData.observe(this, Observer {
            imgUrl =it
            binding.ivImg.load(imgUrl)
        })
    }

    private fun downloadImg(){
        // Nothing can be saved before the observer has delivered a URL.
        if(TextUtils.isEmpty(imgUrl)){
            return
        }

        // Built from the same directory and file name that are passed to the downloader below, so
        // it points at the downloaded file.
        val imagePath = FileUtils.getInstance().getCacheImageDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(imgUrl)
        DownLoadHttpUtils.getInstance().setReadTImeOut(10).setDeleteWhenException(true)
            .initUrl(imgUrl, null)
            .setFilePath(FileUtils.getInstance().getCacheImageDir().absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(imgUrl))
            .setActionCallBack({
            }, {
            }, {
                permissionTip(imagePath)
            }, {
            })
            .down()
    }

    private fun refreshAlbum(imagePath:String) {
        requireActivity().also { ImageSaver(it).saveImageToGallery(imagePath)}
        toast("保存成功")
        saveStatus = true
    }
    private fun permissionTip(imagePath:String) {
        // The flag is set only from the dialog's select listener, so once the user accepts, later
        // saves go straight to the permission request.
        if (MMKVUtils.getBoolean("saveImage2") == true) {
            getSaveImage(imagePath)
        } else {
            TipDialog.newInstance(
                "提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许")
                .apply {
                    setOnSelectListener {
                        MMKVUtils.put("saveImage2", true)
                        getSaveImage(imagePath)

                    }
                }.show(childFragmentManager, "")
        }
    }

    private fun getSaveImage(imagePath:String) {
        XXPermissions.with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    if (saveStatus) {
                        toast("作品已保存到相册")
                    } else {
                        refreshAlbum(imagePath)

                    }
                } else {
                    toast("请检查手机存储权限是否开启")
                }
            }
    }
}
