/*
 * Hosts the digital human creation screen: it feeds the view model's LiveData into local fields
 * and adapters, estimates the points cost from the entered number, tracks the chosen aspect ratio
 * and AI mark switch, and lets the user pick album photos and upload them. initView starts the
 * view model's loads and builds both adapters, and initListeners relies on imageAdapter already
 * existing. The photos list is shared by the image grid adapter and the album picker, which
 * refills it in place. uploadPhotos reads that list to hand file paths to the view model.
 */
package com.galrovex.hwkj.ui.home.ai.digital

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentDigitalBinding
import com.galrovex.hwkj.entity.AssetListEntity
import com.galrovex.hwkj.entity.PointsItemEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.ai.ImageAdapter
import com.galrovex.hwkj.utils.GlideEngine

/**
 * Receives the digital adapter's item checks through OnItemCheckListener, keeping only the most
 * recently checked asset.
 */
class DigitalFragment : BaseFragment<FragmentDigitalBinding, DigitalViewModel>(), DigitalAdapter.OnItemCheckListener {
    // Selected digital human
    private var selectedAsset: AssetListEntity? = null
    // Album permissions for the current Android version
    private val permissions: Array<String>

    /**
     * API 33 and above ask for the separate image and video media permissions, while older levels
     * ask for READ_EXTERNAL_STORAGE.
     */
    init {
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    // Decides which points price is used for the cost estimate
    private val mode = 2
    /**
     * Starts at 9:16. The rate group listener overwrites it and falls back to 1:1 for any id it
     * does not recognise.
     */
    private var aspectRatio = "9:16" // Aspect ratio
    private val duration = "15"  // Duration
    private var isEnabled = true
    /**
     * Mirrors the switch state, and updateAiMarkState is its only writer.
     */
    private var aiMarkEnabled: Boolean = true
    // Points related
    private val pointsItems = ArrayList<PointsItemEntity>() // Points package list
    private var selectedPoints: PointsItemEntity = PointsItemEntity() // Currently selected points package
    /**
     * This same instance is handed to ImageAdapter in initView and refilled by the picker, so it
     * is changed in place and never replaced.
     */
    private val photos = ArrayList<Photo>()
    private lateinit var imageAdapter: ImageAdapter
    private var user: UserEntity? = null
    companion object {
        const val PERMISSION_REQUEST_CODE = 0
    }

    private val digitalAdapter: DigitalAdapter by lazy {
        DigitalAdapter()
    }

    /**
     * Called by digitalAdapter once initListeners registers this fragment, and a later check
     * overwrites any earlier choice.
     */
    override fun onItemChecked(item: AssetListEntity) {
        selectedAsset = item
    }

    override fun observeData() {
        super.observeData()
        // UserGlobalManager.getUser runs on every onResume, and each emission here replaces the cached
        // user.
        UserGlobalManager.userLiveData.observe(this) { userEntity ->
            user = userEntity
        }

        viewModel!!.currentPoints.observe(this) { item ->
            selectedPoints = item
        }

        viewModel!!.assetList.observe(this) { items ->
            digitalAdapter.setList(items)
        }

        // The list is cleared before adding, so it holds only the latest emission and never
        // duplicates from earlier loads.
        viewModel!!.pointsList.observe(this) { items ->
            // Points package item list
            pointsItems.clear()
            pointsItems.addAll(items)
        }

        viewModel!!.createTextData.observe(this) { item ->
        }

        viewModel!!.sysConfigData.observe(this) { configEntity ->
        }

        viewModel!!.scanImageList.observe(this) { items ->
        }

        viewModel!!.uploadedImages.observe(this) { items ->
        }

        viewModel!!.resultText.observe(this) { item ->
        }

        viewModel!!.actionResult.observe(this) { item ->
        }

        viewModel!!.refreshResult.observe(this) { item ->
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        super.initListeners()
        binding!!.tvMyData.click {
        }

        digitalAdapter.listener = this

        binding!!.etInputOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The cost is the per-unit price stored in MMKV times the entered integer. With
            // mode at 2 the price comes from the doubaoSeedance1_5_pro key, so a stored price of
            // 10 and an input of 3 shows 30. A missing key or non-numeric input throws inside the
            // try, the exception is only printed, and the label keeps its previous text.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An empty field resets the label to its zero-cost text without parsing anything.
                if (TextUtils.isEmpty(p0)) {
                    binding!!.tvDigitalRang.text = "\u6d88\u80170\u79ef\u5206"
                } else {
                    try {
                        val point: Int
                        if (mode == 1) {
                            point = MMKVUtils.getString("s2Video")!!.toInt() * p0.toString().toInt()
                        } else {
                            point = MMKVUtils.getString("doubaoSeedance1_5_pro")!!.toInt() * p0.toString().toInt()
                        }
                        binding!!.tvDigitalRang.text = "\u6d88\u8017${point}\u79ef\u5206"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding!!.etInputTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Counts characters against the 3000 shown, so 120 characters gives 120/3000, and
                // a null sequence counts as 0.
                binding!!.tvDigitalRangTwo.text = "${p0?.length ?: 0}/3000"
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        // For ordinary touches the parent is asked not to intercept, so the multi-line field can
        // scroll itself inside a scrolling parent, and false lets the EditText still handle the
        // event. Scroll actions are handed back to the parent and consumed.
        binding!!.etInputTwo.setOnTouchListener { v, event ->
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.parent.requestDisallowInterceptTouchEvent(false)
                true
            } else {
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }

        // All four options re-enable the script field, and only unitCustom switches to a different
        // hint.
        binding!!.clUnit.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.unitSeconds -> {
                    binding!!.etInputTwo.isEnabled = true
                    binding!!.etInputTwo.hint = "Please enter script content (generation of content from description not supported at present)."
                }

                R.id.unitMinutes -> {
                    binding!!.etInputTwo.isEnabled = true
                    binding!!.etInputTwo.hint = "Please enter script content (generation of content from description not supported at present)."
                }

                R.id.unitHours -> {
                    binding!!.etInputTwo.isEnabled = true
                    binding!!.etInputTwo.hint = "Please enter script content (generation of content from description not supported at present)."
                }

                R.id.unitCustom -> {
                    binding!!.etInputTwo.isEnabled = true
                    binding!!.etInputTwo.hint = "Please enter voice text"
                }
            }
        }

        binding!!.rgTime.setOnCheckedChangeListener { group, checkedId ->
        }

        // Set aspect ratio type
        binding!!.rgClTime.setOnCheckedChangeListener { group, checkedId ->
            val rate = when (checkedId) {
                // Maps each radio id to its ratio string. Any other id, including the -1 a
                // RadioGroup sends when cleared, falls back to 1:1.
                R.id.rate916 -> {
                    "9:16"
                }

                R.id.rate169 -> {
                    "16:9"
                }

                R.id.rate11 -> {
                    "1:1"
                }

                R.id.rate34 -> {
                    "3:4"
                }

                R.id.rate43 -> {
                    "4:3"
                }

                else -> "1:1"
            }
            aspectRatio = rate
        }

        binding!!.btnQuery.click {
        }

        binding!!.tvBottomQuery.click {
        }

        binding!!.tvUpload.click {
        }

        // Set switch, whether to enable AI mark
        binding!!.tvDisplaySubtraction.setOnCheckedChangeListener { _, isChecked ->
            updateAiMarkState(isChecked)
        }
        // Runs after the listener is attached, so the label and switch match aiMarkEnabled on
        // first display. setChecked notifies the listener only when the state changes, so this
        // call does not recurse.
        updateAiMarkState(aiMarkEnabled)

        // The dialog is shown first and the upload starts right after, without waiting on the
        // dialog.
        binding!!.topLayout.click {
            showGenerateDialog()
            // Upload the selected photos
            uploadPhotos()
        }

        // imageAdapter is lateinit and must already be built by initView, or this line throws
        // UninitializedPropertyAccessException. Only action codes 1 and 2 are handled, and any
        // other code is ignored.
        imageAdapter.listener = object : ImageAdapter.OnPhotoChangeListener {
            override fun onPhotoChanged(action: Int, position: Int) {
                when (action) {
                    1 -> {  // Add
                        // Without the permission, the tip dialog is shown first and its confirm
                        // listener opens the picker. With it granted, API 33 and above still go
                        // through XXPermissions.request before the picker opens.
                        if (!XXPermissions.isGranted(requireContext(), permissions)) {
                            val tipDialog = TipDialog.newInstance("\u6e29\u99a8\u63d0\u793a", "\u6b64\u529f\u80fd\u9700\u8981\u60a8\u6388\u6743\u5141\u8bb8\u76f8\u518c\u6743\u9650\uff0c\u4ee5\u4fbf\u6b63\u5e38\u4f7f\u7528\u672c\u5730\u76f8\u518c\u4e0a\u4f20\u56fe\u7247,\u5982\u56fe\u7247\u5305\u542b\u4eba\u50cf\uff0c\u8bf7\u786e\u4fdd\u7167\u7247\u5df2\u83b7\u5f97\u672c\u4eba\u6388\u6743\u540c\u610f\u53ca\u201c\u672c\u6b21\u64cd\u4f5c\u9700\u8981\u83b7\u53d6\u60a8\u7684[\u9762\u90e8\u7279\u5f81]\u7528\u4e8e[\u89c6\u9891\u521b\u4f5c]\u201d\uff0c\u786e\u4fdd\u7528\u6237\u5145\u5206\u77e5\u60c5", "\u53d6\u6d88", "\u5141\u8bb8")
                            tipDialog.setOnSelectListener {
                                openPhotoPicker()
                            }
                            tipDialog.show(childFragmentManager, null)
                        } else {
                            // Open album
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) openPhotoPicker()
                            else {
                                XXPermissions.with(this@DigitalFragment)
                                    .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                                    .request { _, _ -> openPhotoPicker() }
                            }
                        }
                    }

                    2 -> {  // Delete
                        imageAdapter.removeItem(position)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Starts the config and user loads, whose results arrive through the observers registered
        // in observeData. This version's server has no image scan or points package list.
        viewModel!!.sysConfig()
        viewModel!!.getUser()
        binding!!.rvDigitalUnitRow.adapter = digitalAdapter
        // ImageAdapter receives the fragment's photos list itself, so in-place changes from the
        // picker appear after notifyDataSetChanged.
        imageAdapter = ImageAdapter(requireContext(), photos, R.layout.layout_light_viewpage_item, 12)
        // Three-column grid of the selected photos
        binding!!.rvDigitalUnitThink.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding!!.rvDigitalUnitThink.adapter = imageAdapter
    }

    /**
     * Returns early when the fragment is not added, before binding is touched. Turning the mark on
     * makes the label grey and unclickable. Turning it off makes the label orange and clickable,
     * and a tap calls back with true, whose setChecked flips the switch and fires its listener
     * once more with the same value.
     */
    private fun updateAiMarkState(enabled: Boolean) {
        if (!isAdded) return
        aiMarkEnabled = enabled
        binding!!.tvDisplaySubtraction.setChecked(enabled)
        if (enabled) {
            binding!!.tvPredictionResult.text = "\u5f00\u542f\u540e\u4f1a\u52a0\u4e0a AI \u6807\u8bc6"
            binding!!.tvPredictionResult.setTextColor(Color.parseColor("#7D7E85"))
            binding!!.tvPredictionResult.setOnClickListener(null)
            binding!!.tvPredictionResult.isClickable = false
        } else {
            binding!!.tvPredictionResult.text = "\u5df2\u5173\u95ed AI \u6807\u8bc6 \u00b7 \u70b9\u6b64\u91cd\u65b0\u5f00\u542f"
            binding!!.tvPredictionResult.setTextColor(Color.parseColor("#D98433"))
            binding!!.tvPredictionResult.isClickable = true
            binding!!.tvPredictionResult.setOnClickListener {
                updateAiMarkState(true)
            }
        }
    }

    /**
     * Upload selected images to OSS
     */
    private fun uploadPhotos() {
        // Collects each photo path in list order. With no photos nothing is sent, so the view
        // model never starts loading for an empty upload.
        val paths = ArrayList<String>()
        for (item in photos) {
            paths.add(item.path)
        }

        if (paths.isNotEmpty()) {
            viewModel!!.uploadImages(paths)
        }
    }

    /**
     * Open photo picker
     */
    private fun openPhotoPicker() {
        // Without camera, up to the adapter's maxCount photos.
        val albumBuilder = EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.galrovex.hwkj.fileprovider")
            .setCount(imageAdapter.maxCount)
        albumBuilder.start(object : SelectCallback() {
            override fun onCancel() {
            }

            override fun onResult(resultPhotos: ArrayList<Photo>, isOriginal: Boolean) {
                // Replaces the contents rather than appending, so the list becomes the picker's
                // full selection, while cancelling leaves photos untouched.
                photos.clear()
                photos.addAll(resultPhotos)
                imageAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here keeps user, which the userLiveData observer fills, current whenever the
        // screen comes back.
        UserGlobalManager.getUser()
    }


    private fun showGenerateDialog() {
        // The VIP prompt, told which button led to it under the trackButton key.
        val bundle = Bundle()
        bundle.putString("trackButton", "DIGITAL_HUMAN_GENERATE")
        val dialog = VipDialog.newInstance()
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "")
    }
}
