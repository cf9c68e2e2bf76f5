/*
 * Drives a video-creation screen for one product. initData sends view-model requests for the
 * product, its video materials, title and spoken-content texts and the soundtrack setting, and
 * initObserve pushes each LiveData result into the views and four list adapters. Caption, voice
 * and music choices are stored in fields as adapters report clicks, while one shared MusicPlayer
 * previews voice or music and clears the other list's play flags. The start button requires login,
 * stops playback and asks the view model for a check; that result is validated against the fields
 * and editors before startMakeVideo runs, and its result opens a progress dialog. Content text set
 * by initText starts with a grey "(AI生成)" prefix, which a watcher restores whenever an edit
 * removes it.
 */
package com.galrovex.hwkj.ui.home.create

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.example.base.common.RxBus
import com.example.base.extensions.dp2px
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentCreateBinding
import com.galrovex.hwkj.entity.ExtraEntity
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.event.SelectMaterialEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.ProductionProgressFragment
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.create.adapter.CaptionAdapter
import com.galrovex.hwkj.ui.home.create.adapter.MaterialAdapter
import com.galrovex.hwkj.ui.home.create.adapter.MusicAdapter
import com.galrovex.hwkj.ui.home.create.adapter.SoundAdapter
import com.galrovex.hwkj.ui.home.create.music.SelectMusicFragment
import com.galrovex.hwkj.ui.home.create.product.ProductDetailFragment
import com.galrovex.hwkj.ui.home.create.select.SelectMaterialFragment
import com.galrovex.hwkj.ui.home.preview.PreviewFragment
import com.galrovex.hwkj.ui.home.tutorial.NewHelpFragment
import com.galrovex.hwkj.ui.mine.feedback.FeedBackFragment
import com.galrovex.hwkj.utils.MusicPlayer
import com.galrovex.hwkj.utils.UIUtils

class CreateFragment : BaseFragment<FragmentCreateBinding, CreateViewModel>() {

    /**
     * Read once on first access; when the argument is absent, every productId.toString() call
     * below sends the string "null".
     */
    private val productId by lazy { arguments?.getString("productId") }
    private var productEntity: ProductEntity? = null
    private var musicEntity: ExtraEntity? = null
    /**
     * Shared by voice and music previews, so starting one replaces the other; stopped in onPause
     * and by the start button, released in onDestroy.
     */
    private val musicPlayer by lazy {
        MusicPlayer(requireActivity())
    }
    private val materialAdapter by lazy {
        MaterialAdapter()
    }
    private val captionAdapter by lazy {
        CaptionAdapter()
    }
    private val soundAdapter by lazy {
        SoundAdapter()
    }
    private val musicAdapter by lazy {
        MusicAdapter()
    }
    /**
     * Current selections: caption, voice and music come from getProduct defaults or adapter
     * clicks, the two text entities from initText, and their ids are sent by startMakeVideo.
     */
    private var captionEntity: ExtraEntity? = null
    private var soundEntity: ExtraEntity? = null
    private var titleTextEntity: ExtraEntity? = null
    private var contentTextEntity: ExtraEntity? = null
    /**
     * Holds 1 or 0 and is passed as the last argument of startMakeVideo; written both by the
     * switch listener and by the isOpenSoundtrack response.
     */
    private var soundtrack = 0

    /**
     * Six characters long, so validLength in the content watcher is the editor length minus 6;
     * both spans cover the whole prefix and, being EXCLUSIVE_EXCLUSIVE, do not spread onto text
     * typed after it.
     */
    private val prefixText = SpannableString("(AI生成)").apply {
        // 设置颜色为灰色
        setSpan(
            ForegroundColorSpan(Color.GRAY),
            0, this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            AbsoluteSizeSpan(11, true),
            0, this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun initData() {
        super.initData()
        // Results of these requests come back through the observers registered in initObserve; the
        // same "4" and "5" values select the branch taken in initText.
        mViewModel.productInfo(productId.toString())
        mViewModel.changeVideo(productId.toString())
        mViewModel.getTitleText(productId.toString(), "4")
        mViewModel.getContentText(productId.toString(), "5")
        mViewModel.isVisibleSoundtrack()
        // Product-detail views are shown first and hidden again only for a logged-in user whose
        // memberType is 4, so a logged-out user sees them.
        binding.tvProductDetail.visible()
        binding.priceLayout.visible()
        binding.commissionLayout.visible()
        binding.scaleLayout.visible()
        binding.evaluateLayout.visible()
        if (LoginGlobalManager.isLogin()) {
            if (UserGlobalManager.user?.memberType == 4) {
                binding.tvProductDetail.gone()
                binding.priceLayout.gone()
                binding.commissionLayout.gone()
                binding.scaleLayout.gone()
                binding.evaluateLayout.gone()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.materialListView.adapter = materialAdapter
        binding.captionsListView.adapter = captionAdapter
        binding.soundListView.adapter = soundAdapter
        binding.musicListView.adapter = musicAdapter
    }

    override fun initListener() {
        super.initListener()
        // Keeps soundtrack in step with the switch, including when isOpenSoundtrackLiveData sets
        // isChecked from code.
        binding.soundtrack.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                this.soundtrack = 1
            }else{
                this.soundtrack = 0
            }
        }
        binding.edTitleText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the raw character count against 75; nothing in this watcher blocks longer
                // text.
                binding.tvTitleNum.text = "${s.length}/75"
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        captionAdapter.setOnItemClick(object : CaptionAdapter.OnItemClick {
            override fun onResult(item: ExtraEntity) {
                // Only stored; its id is read later as captionEntity!!.id when the video is made.
                captionEntity = item

            }
        })
        soundAdapter.setOnItemClick(object : SoundAdapter.OnItemClick {
            override fun onResult(item: ExtraEntity) {
                // An entity with an empty id stops playback instead of playing; in both paths the
                // music list's play flags are cleared first, so only one list shows an item as
                // playing.
                this@CreateFragment.soundEntity = item
                if (soundEntity!!.id == "") {
                    notifyMusic()
                    musicPlayer.stopPlayback()
                    return
                }
                notifyMusic()
                // The callback handed to play clears this list's own play flags through
                // notifySound.
                musicPlayer.play(soundEntity!!.mp3Url) {
                    this@CreateFragment.notifySound()
                }

            }
        })
        musicAdapter.setOnItemClick(object : MusicAdapter.OnItemClick {
            override fun onResult(item: ExtraEntity) {
                // Mirrors the voice handler with the lists swapped: a music click clears the voice
                // list's flags and switches the shared player to this track.
                this@CreateFragment.musicEntity = item
                if (this@CreateFragment.musicEntity!!.id == "") {
                    notifySound()
                    musicPlayer.stopPlayback()
                    return
                }
                notifySound()
                musicPlayer.play(this@CreateFragment.musicEntity!!.mp3Url) {
                    this@CreateFragment.notifyMusic()
                }

            }
        })
        // Sends the product id and the current material list; a replacement list comes back as a
        // SelectMaterialEvent handled in initObserve.
        binding.tvMaterialDetail.onClick {
            PublicActivity.start(
                requireContext(),
                SelectMaterialFragment::class.java,
                Pair("productId", productId),
                Pair("list", materialAdapter.data)
            )
        }
        binding.tvReport.onClick {
            PublicActivity.start(requireContext(), FeedBackFragment::class.java)

        }
        binding.tvProductDetail.onClick {

            PublicActivity.start(
                requireContext(),
                ProductDetailFragment::class.java,
                Pair("productId", productId)
            )
        }
        binding.changeVideoBtn.onClick {
            // Requests materials again with the extra true argument; the result replaces the
            // material list through changeVideoLiveData.
            mViewModel.changeVideo(productId.toString(), true)
        }
        binding.changeTitleBtn.onClick {
            // The new list goes through initText, which shuffles it and takes a fresh first entry.
            mViewModel.getTitleText(productId.toString(), "4", true)
        }
        binding.changeSoundBtn.onClick {
            mViewModel.getContentText(productId.toString(), "5", true)
        }
        binding.tvHelp.onClick {
            PublicActivity.start(requireActivity(), NewHelpFragment::class.java)
        }
        binding.startCreateBtn.onClick {
            // A logged-out user is sent to login and nothing else happens; otherwise playback
            // stops before the check, whose result is handled by checkLiveData.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            musicPlayer.stopPlayback()
            mViewModel.checkPermission()
        }
        binding.tvCopyUrl.onClick {
            // Does nothing until productLiveData has delivered a product.
            productEntity?.let {
                UIUtils.copy(requireContext(), it.productUrl)
                toast("复制成功")
            }

        }
        binding.tvMusicDetail.onClick {
            PublicActivity.start(
                requireActivity(),
                SelectMusicFragment::class.java,
                Pair("list", musicAdapter.data)
            )
        }
    }

    /**
     * Resets every playStatus in the voice list and redraws the whole list; runs when music starts
     * or when a voice preview's callback fires.
     */
    private fun notifySound() {
        soundAdapter.data.forEach {
            if (it.playStatus) {
                it.playStatus = false
            }
        }
        soundAdapter.notifyDataSetChanged()
    }

    /**
     * Same reset for the music list; runs when a voice item is clicked or a music preview's
     * callback fires.
     */
    private fun notifyMusic() {
        musicAdapter.data.forEach {
            if (it.playStatus) {
                it.playStatus = false
            }
        }
        musicAdapter.notifyDataSetChanged()
    }

    override fun initObserve() {
        super.initObserve()
        // getProduct reads the field set just before it, so the assignment must come first.
        mViewModel.productLiveData.observe(this) {
            productEntity = it
            getProduct()
        }
        mViewModel.changeVideoLiveData.observe(this) {
            materialAdapter.setList(it)
        }
        mViewModel.titleTextLiveData.observe(this) {
            initText(it, 4)
        }
        mViewModel.contentTextLiveData.observe(this) {
            initText(it, 5)
        }
        mViewModel.checkLiveData.observe(this) {
            // A num of 0 or below stops here; the checks then run in order materials, content,
            // title, voice, and the first failure shows its toast and returns.
            if (it.num <= 0) {
                toast("您今日的视频创作次数已达上限")
                return@observe
            }
            val videoList = arrayListOf<String>()
            materialAdapter.data.forEach {
                videoList.add(it.vid)
            }
            if (videoList.isEmpty()) {
                toast("请选择视频素材")
                return@observe
            }
            // Removing the prefix first means an editor holding only "(AI生成)" counts as empty.
            if (TextUtils.isEmpty(binding.edContentText.text.toString().replace(prefixText.toString(), ""))) {
                toast("请输入口播文案")
                return@observe
            }
            if (TextUtils.isEmpty(binding.edTitleText.text.toString())) {
                toast("请输入标题文案")
                return@observe
            }
            if (soundEntity == null) {
                toast("口播人声未选择")
                return@observe
            }
            // musicEntity and captionEntity must already be set, by getProduct's defaults or by a
            // click, because they are dereferenced with !!; the content text is sent with its
            // prefix included.
            mViewModel.startMakeVideo(
                soundEntity?.id.toString(),
                binding.edContentText.text.toString(),
                contentTextEntity?.id.toString(),
                productId.toString(),
                musicEntity!!.id,
                captionEntity!!.id,
                binding.edTitleText.text.toString(),
                titleTextEntity?.id.toString(),
                videoList,
                soundtrack
            )
        }
        mViewModel.createVideoLiveData.observe(this) {
            // The view model's result goes to the dialog; the inner it passed to the select
            // listener is the item that opens PreviewFragment.
            val productionProgressFragment = ProductionProgressFragment.newInstance(it)
            productionProgressFragment.setOnSelectListener {
                PublicActivity.start(context, PreviewFragment::class.java, Pair("item", it))
            }
            productionProgressFragment.show(childFragmentManager, "")
        }
        mViewModel.createVideoFieldLiveData.observe(this) {
            // Any value posted here opens the VIP dialog; the value itself is not read.
            VipDialog.newInstance().show(childFragmentManager, "")
        }
        mViewModel.isVisibleSoundtrackLiveData.observe(this) {
            // Only the value "1" shows the switch and then asks whether it starts on; any other
            // value hides it and leaves soundtrack unchanged.
            if(it.value=="1"){
                binding.soundtrack.visible()
                binding.tvSoundtrack.visible()
                mViewModel.isOpenSoundtrack()
            }else{
                binding.soundtrack.gone()
                binding.tvSoundtrack.gone()
            }
        }
        mViewModel.isOpenSoundtrackLiveData.observe(this) {
            // Setting isChecked also fires the switch listener, which writes the same value to
            // soundtrack.
            if(it.value == "1"){
                this.soundtrack = 1
                binding.soundtrack.isChecked = true
            }else{
                this.soundtrack = 0
                binding.soundtrack.isChecked = false
            }
        }
        // Each subscription is handed to addDisposable; a SelectMaterialEvent replaces the
        // material list outright.
        addDisposable(RxBus.getDefaultInstance().toObservable(SelectMaterialEvent::class.java).subscribe {
            materialAdapter.setList(it.list)
        })
        addDisposable(RxBus.getDefaultInstance().toObservable(ExtraEntity::class.java).subscribe {
            // Checks only the entity whose id matches the posted one and makes it musicEntity;
            // with no match every item is unchecked, musicEntity stays as it was and the list
            // scrolls to position 0.
            var position = 0
            musicAdapter.data.forEachIndexed { index, extraEntity ->
                if(it.id == extraEntity.id){
                    extraEntity.check = true
                    musicEntity = extraEntity
                    position = index
                }else{
                    extraEntity.check = false
                }
            }
            musicAdapter.notifyDataSetChanged()
            binding.musicListView.smoothScrollToPosition(position)
        })
    }

    /**
     * type 4 fills the title editor and 5 the content editor; an empty list or any other type
     * changes nothing. The list is shuffled in place, so each call takes a random entry as
     * list[0].
     */
    private fun initText(list: MutableList<ExtraEntity>, type: Int) {
        when (type) {
            4 -> {
                if (list.size > 0) {
                    list.shuffle()
                    titleTextEntity = list[0]
                    binding.edTitleText.setText(titleTextEntity?.name)
                    binding.tvTitleNum.text = "${binding.edTitleText.text.length}/75"
                }
            }

            5 -> {
                if (list.size > 0) {
                    list.shuffle()
                    contentTextEntity = list[0]
                    // The flag makes the prefix watcher skip this setText, so it neither records
                    // nor restores text during it.
                    isInternalChange = true
                    binding.edContentText.setText(
                        SpannableStringBuilder(prefixText).append(
                            contentTextEntity?.name
                        )
                    )
                    isInternalChange = false
                    binding.tvContentNum.text = "${binding.edContentText.text.length}/150"
                    val length =
                        UIUtils.removePunctuation(binding.edContentText.text.toString()).length
                    // Integer division: 52 characters left after punctuation removal gives 52 / 5
                    // = 10 seconds.
                    binding.tvOralBroadcastingTip.text = "提示：大约会生成时长${length / 5}秒左右的视频"

                    // Called after the first content text is in place.
                    setContent()
                }
            }
        }

    }

    /**
     * Text after the prefix as it stood before the latest user edit; restoreText rebuilds the
     * editor from it.
     */
    private var lastValidContent = ""
    /**
     * True only around initText's setText; afterTextChanged does not check it, so the count and
     * tip still update then.
     */
    private var isInternalChange = false
    private var contentWatched = false
    private fun setContent() {
        // initText calls this after every content text it sets, but only the first call adds the
        // watcher; the text initText sets is marked as an internal change, so the watcher keeps it.
        if (contentWatched) return
        contentWatched = true
        binding.edContentText.addTextChangedListener(object : TextWatcher {
            // Set while restoreText assigns text, so the onTextChanged fired by that assignment
            // returns early instead of restoring again.
            private var isEditing = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!isInternalChange && s != null) {
                    // 记录用户实际输入的内容（排除前缀）
                    lastValidContent = if (s.length > prefixText.length) {
                        s.subSequence(prefixText.length, s.length).toString()
                    } else {
                        ""
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isEditing || isInternalChange) return

                // 检查是否删除了前缀
                if (s?.startsWith(prefixText) != true ||
                    (before > 0 && binding.edContentText.selectionStart < prefixText.length)
                ) {
                    // Restores when the text no longer starts with the prefix, or when characters
                    // were removed with the cursor left inside the prefix, such as a backspace at
                    // position 3.
                    restoreText()
                }
            }

            private fun restoreText() {
                isEditing = true
                // 重建完整内容：前缀 + 上次有效的内容
                val fullContent = SpannableStringBuilder(prefixText).append(lastValidContent)
                // This assignment fires the watcher again; isEditing stops the nested
                // onTextChanged from looping.
                binding.edContentText.text = fullContent

                // 安全设置光标位置
                val newCursor = when {
                    // After the assignment the cursor is clamped: anywhere inside the prefix moves
                    // to just after it, otherwise it stays but never past the end.
                    binding.edContentText.selectionStart < prefixText.length -> prefixText.length
                    else -> minOf(binding.edContentText.selectionStart, fullContent.length)
                }
                binding.edContentText.setSelection(newCursor)

                isEditing = false
            }

            override fun afterTextChanged(s: Editable) {
                // 计算有效字数（减去前缀长度）
                val validLength = if (s.length > prefixText.length) {
                    // Example: 26 characters in the editor gives 26 - 6 = 20, shown as 20/150.
                    s.length - prefixText.length
                } else {
                    0
                }
                binding.tvContentNum.text = "${validLength}/150"
                // With nothing after the prefix, the whole text, prefix included, is measured
                // without the subtraction used below.
                if (validLength == 0) {
                    val length =
                        UIUtils.removePunctuation(s.toString()).length
                    binding.tvOralBroadcastingTip.text = "提示：大约会生成时长${length / 5}秒左右的视频"
                } else {
                    val length =
                        UIUtils.removePunctuation(s.toString()).length
                    // Subtracts 6 before dividing by 5: 56 characters after punctuation removal
                    // gives (56 - 6) / 5 = 10 seconds.
                    val seconds = (length - 6) / 5
                    binding.tvOralBroadcastingTip.text = "提示：大约会生成时长${seconds}秒左右的视频"
                }
            }
        })
    }

    private fun getProduct() {
        productEntity?.let { it ->
            binding.tvProductName.text = it.title
            binding.tvPrice.text = it.price.toString()
            // toInt truncates, so a ratio of 12.7 shows as 12%.
            binding.tvCommission.text = "${it.activityCosRatio.toDouble().toInt()}%"
            // Only sales above 10000 use the 万+ form, built from sales / 10000; exactly 10000 is
            // printed as is.
            if (it.sales > 10000) {
                binding.tvSale.text = "${(it.sales / 10000).toString()}万+"
            } else {
                binding.tvSale.text = it.sales.toString()
            }

            // Price times ratio over 100: price 50 at ratio 20 gives 10 before decimalFormat
            // formats it.
            binding.tvMake.text = "预估赚${
                UIUtils.decimalFormat(
                    it.price.toDouble() * (it.activityCosRatio.toDouble() / 100)
                )
            }元"
            // The three scores are averaged before calculatePercentage; any exception is printed
            // and leaves tvEvaluate with its previous text.
            try {
                val calculatePercentage = UIUtils.calculatePercentage(
                    ((it.descScore).toDouble()
                            + (it.servScore).toDouble()
                            + (it.postScore).toDouble()) / 3
                )
                binding.tvEvaluate.text = calculatePercentage.toString() + "%"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.tvCreateTime.text = it.shopName
            // spareImg is used when non-empty, otherwise cover; both requests round the corners by
            // 5 dp.
            if (!TextUtils.isEmpty(it.spareImg)) {
                val imageLoader = Coil.imageLoader(binding.ivImg.context)
                val request = ImageRequest.Builder(binding.ivImg.context)
                    .data(it.spareImg)
                    .target(binding.ivImg)
                    .transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                    .build()
                imageLoader.enqueue(request)
            } else {
                val imageLoader = Coil.imageLoader(binding.ivImg.context)
                val request = ImageRequest.Builder(binding.ivImg.context)
                    .data(it.cover)
                    .target(binding.ivImg)
                    .transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                    .build()
                imageLoader.enqueue(request)
            }
            // Each lambda stores the entity it is given as the current selection, so
            // captionEntity, soundEntity and musicEntity can be set here before any click.
            captionAdapter.setList(ExtraEntity().addCaption(it.extraList) {
                captionEntity = it
            })
            soundAdapter.setList(ExtraEntity().addSound(it.extraList) {
                soundEntity = it
            })

            musicAdapter.setList(ExtraEntity().addMusic((it.extraList)) {
                musicEntity = it;
            })

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops preview audio whenever the fragment leaves the foreground.
        musicPlayer.stopPlayback()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the player; onPause has already stopped playback before this runs.
        musicPlayer.release()
    }


}
