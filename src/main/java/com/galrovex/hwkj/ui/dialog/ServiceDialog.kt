/*
 * Shows a non-cancelable service dialog with a title and a QR image that Coil loads from the
 * entity's smallImage, and lets the user save that same image to the gallery. The entity arrives
 * as the "item" argument, which newInstance writes and onCreateDialog reads. Tapping nextBtn
 * downloads the image into the cache image directory. When the download's third callback fires,
 * permissionTip asks for storage permission, through a TipDialog only until MMKV remembers
 * consent. refreshAlbum then copies the file to the gallery, and saveStatus stops a second copy.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.hjq.permissions.XXPermissions
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogServiceBinding
import com.galrovex.hwkj.entity.ServiceEntity
import com.galrovex.hwkj.utils.DownLoadHttpUtils
import com.galrovex.hwkj.utils.FileUtils
import com.galrovex.hwkj.utils.ImageSaver
import com.galrovex.hwkj.utils.UIUtils
import java.io.File

class ServiceDialog : DialogFragment() {
    lateinit var binding: DialogServiceBinding
    private var mOnBackListener: ((Int) -> Unit)? = null
    var serviceEntity:ServiceEntity?=null
    /**
     * Becomes true only in refreshAlbum, so later grants in getSaveImage just toast instead of
     * saving the image again.
     */
    var saveStatus:Boolean=false

    private val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.dimAmount = 0.7f
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because onCreateDialog runs before onCreateView, so its
        // window can be given a transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = layoutInflater.inflate(R.layout.dialog_service, null)
        binding = DialogServiceBinding.bind(view)
        // This is null if the fragment was not built through newInstance. In that case the title
        // falls back to the default text and nextBtn only shows a failure toast.
        serviceEntity = arguments?.getSerializable("item") as ServiceEntity?
        binding.ivClose.click {
            this.dismiss()
        }

        // TextUtils.isEmpty is true for both null and "", so either one uses the default title.
        if (!TextUtils.isEmpty(serviceEntity?.remarks)){
            binding.tvTitle.text=serviceEntity?.remarks
        }else{
            binding.tvTitle.text="一对一专属服务，快速响应您的问题"
        }

        binding.nextBtn.click {
            if (serviceEntity!=null) {
                // Downloads the same URL the QR image was loaded from.
                downloadImg(serviceEntity?.smallImage.toString())
            }else{
                toast("操作失败，请联系客服")
            }


        }

        val ivQrcode = binding.ivQrcode
        Coil.imageLoader(ivQrcode.context).enqueue(
            ImageRequest.Builder(ivQrcode.context).data(serviceEntity?.smallImage).target(ivQrcode).build()
        )
        // The fragment flag and the dialog flags together block back-press and outside-touch
        // dismissal, leaving ivClose as the only way to close.
        isCancelable = false
        val dialog: Dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    companion object {
        fun newInstance(serviceEntity: ServiceEntity): ServiceDialog {
            val bundle = Bundle()
            val dialog = ServiceDialog()
            bundle.putSerializable("item", serviceEntity)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 接口回调传值
     */
    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.mOnBackListener = listener
    }

    /**
     * 下载图片
     */
    private fun downloadImg(imgUrl: String) {
        // Returns before any download when the URL is empty.
        if (TextUtils.isEmpty(imgUrl)) return
        val imgPath =
            FileUtils.getInstance().cacheImageDir.absolutePath + File.separator + UIUtils.getFileNameFromUrl(
                imgUrl
            )

        // The read timeout is 10, and a file left by a failed download is deleted.
        DownLoadHttpUtils.getInstance().setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(imgUrl,null)
            .setFilePath(FileUtils.getInstance().cacheImageDir.absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(imgUrl))
            .setActionCallBack({ fileSize ->

            },{
            },{
                // The save flow starts only from this third callback, and only while the dialog
                // is still there. It uses imgPath, which is built from the same directory and name
                // as the download.
                if (isAdded) permissionTip(imgPath)
            },{
            })
            .down()
    }

    /**
     * 保存图片到相册
     */
    private fun refreshAlbum(imagePath: String) {
        ImageSaver(requireActivity()).saveImageToGallery(imagePath)
        toast("保存成功")
        saveStatus=true
    }

    /**
     * 权限提示框
     */
    private fun permissionTip(imagePath:String){
        // The "saveImage" flag is written only when the user taps the TipDialog's allow button.
        // After that, the explanation is skipped and the system permission request follows
        // directly.
        if (MMKVUtils.getBoolean("saveImage") == true) {
            getSaveImage(imagePath)
        } else {
            TipDialog.newInstance("提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许").apply {
                setOnSelectListener {
                    MMKVUtils.put("saveImage", true)
                    getSaveImage(imagePath)
                }
            }.show(childFragmentManager, "")
        }
    }

    /**
     * 保存图片
     */
    private fun getSaveImage(imagePath:String) {
        // all is true only when every entry in permissionList is granted. Otherwise the user is
        // told to check storage permission and nothing is saved.
        XXPermissions.with(this).permission(permissionList).request { permissions, all ->
            if (all) {
                if (saveStatus){
                    toast("作品已保存到相册")
                }else {
                    refreshAlbum(imagePath)
                }
            } else {
                toast("请检查手机存储权限是否开启")
            }
        }
    }

}
