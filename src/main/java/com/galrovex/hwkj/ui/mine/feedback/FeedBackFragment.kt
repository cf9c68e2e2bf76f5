/*
 * Collects the feedback form and hands it to FeedBackViewModel.addFeedback. photos is shared with
 * FeedBackAdapter, so pictures picked in the album are appended to it and appear once the adapter
 * redraws. The adapter calls back onResult to add or remove pictures. The STS token is requested
 * while the view is built, so the upload client can be ready by the time the user submits.
 */
package com.galrovex.hwkj.ui.mine.feedback

import androidx.core.widget.doAfterTextChanged
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentFeedbackBinding
import com.galrovex.hwkj.utils.GlideEngine
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * Feedback (also "report a product" from the create screen): one or more types, a description,
 * an optional contact phone and up to 9 images from the album.
 */
class FeedBackFragment : BaseFragment<FragmentFeedbackBinding, FeedBackViewModel>(), FeedBackAdapter.OnItemClick {
    /**
     * This fragment owns the list and passes it to the adapter; its paths are what gets uploaded.
     */
    private val photos = ArrayList<Photo>()
    private val adapter by lazy { FeedBackAdapter(requireContext(), photos) }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
        binding.tvNum.text = getString(R.string.feedback_content_max, 0)
        mViewModel.stsToken(requireContext())
    }

    override fun initListener() {
        super.initListener()
        binding.edContent.doAfterTextChanged {
            // The counter shows the current length, and 0 when the text is null.
            binding.tvNum.text = getString(R.string.feedback_content_max, it?.length ?: 0)
        }
        binding.nextBtn.onClick {
            val checkBoxes = listOf(binding.checkbox1, binding.checkbox2, binding.checkbox3, binding.checkbox4,
                binding.checkbox5, binding.checkbox6, binding.checkbox7)
            // Checked boxes give their 1-based positions joined by commas, e.g. boxes 2 and 5 give
            // "2,5". With none checked the string is empty, and the check below rejects it.
            val type = checkBoxes.withIndex().filter { it.value.isChecked }.joinToString(",") { (it.index + 1).toString() }
            val content = binding.edContent.text.toString().trim()
            when {
                type.isEmpty() -> toast("请选择反馈类型")
                content.isEmpty() -> toast("请输入反馈内容")
                else -> mViewModel.addFeedback(type, content, binding.edPhone.text.toString().trim(), photos.map { it.path })
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.feedbackLiveData.observe(this) {
            toast("提交成功，感谢您的反馈")
            requireActivity().finish()
        }
    }

    /**
     * Type 1 opens the album limited to the free slots, e.g. selectMax 9 with 4 pictures picked
     * allows 5 more; type 2 removes the picture at position.
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.galrovex.hwkj.fileprovider")
                .setCount(adapter.selectMax - photos.size)
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                        this@FeedBackFragment.photos.addAll(photos)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {}
                })
            2 -> adapter.remove(position)
        }
    }
}
