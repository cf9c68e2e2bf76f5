/*
 * Shows one novice-help entry passed in through newInstance. The entry's param2 is loaded as a
 * rounded image into ivDefaultImg with Coil, and its param1, when non-empty, is parsed as a JSON
 * list of HelpParamEntity and handed to ToturialAdapter. Tapping the image or the play icon opens
 * PlayFragment through PublicActivity with the same entry, but only when the entry's value is
 * non-empty.
 */
package com.galrovex.hwkj.ui.home.tutorial.item

import android.os.Bundle
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentToturialItemBinding
import com.galrovex.hwkj.entity.HelpParamEntity
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.ui.home.tutorial.play.PlayFragment
import java.lang.reflect.Type
import kotlin.text.trimIndent

class ToturialItemFragment  : BaseFragment<FragmentToturialItemBinding, ToturialItemViewModel>() {


    /**
     * Read lazily from the arguments; the cast fails if the fragment was not built by newInstance,
     * because a missing key yields null.
     */
    private val entity by lazy {
        arguments?.getSerializable("item") as NoviceHelpEntity
    }

    private val adapter by lazy {
        ToturialAdapter()
    }


    companion object{
        fun newInstance(entity: NoviceHelpEntity):ToturialItemFragment{
            val bundle = Bundle().apply {
                putSerializable("item", entity)
            }
            val fragment = ToturialItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()

        binding.mRecyclerView.adapter = adapter
        val ivDefaultImg = binding.ivDefaultImg
        val loader: ImageLoader = Coil.imageLoader(ivDefaultImg.context)
        val builder = ImageRequest.Builder(ivDefaultImg.context)
            .data(entity.param2)
            .target(ivDefaultImg)
        builder.transformations(RoundedCornersTransformation(5.dp2px()))
        loader.enqueue(builder.build())

        if (entity.param1.isNotEmpty()){
            // TypeToken keeps the generic element type, so Gson builds HelpParamEntity objects
            // rather than untyped maps; trimIndent strips common leading whitespace before
            // parsing.
            val type: Type = object : TypeToken<List<HelpParamEntity>>(){}.type
            val list = Gson().fromJson<List<HelpParamEntity>>(entity.param1.trimIndent(),type)
            adapter.setList(list)
        }

    }

    override fun initListener() {
        super.initListener()
        // Both click targets share the same guard and destination, so a change to one should be
        // mirrored in the other.
        binding.ivDefaultImg.onClick {
            if (entity.value.isNotEmpty()){
                PublicActivity.start(requireContext(), PlayFragment::class.java, Pair("item", entity) )
            }

        }
        binding.ivPlay.onClick {
            if (entity.value.isNotEmpty()){
                PublicActivity.start(requireContext(), PlayFragment::class.java, Pair("item", entity) )
            }
        }
    }

}
