/*
 * Shows a three-tab music picker. Entries passed in the arguments are split by musicType into
 * in-memory hot (1) and pure (0) lists, while the third tab asks SelectMusicViewModel for a list
 * that arrives through musicLiveData. Tapping a row plays its mp3Url through a MusicPlayer; the
 * player is stopped on tab switch and pause and released on destroy. The next button posts the
 * entry on RxBus and closes the host activity.
 */
package com.galrovex.hwkj.ui.home.create.music

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.FragmentMusicBinding
import com.galrovex.hwkj.entity.ExtraEntity
import com.galrovex.hwkj.utils.MusicPlayer

class SelectMusicFragment : BaseFragment<FragmentMusicBinding, SelectMusicViewModel>(),
    SelectMusicAdapter.OnItemClick {

    /**
     * Requires a serializable "list" argument. If the arguments or that entry are null, the
     * non-nullable cast throws on first use.
     */
    private val list by lazy { arguments?.getSerializable("list") as ArrayList<ExtraEntity> }
    private val adapter by lazy { SelectMusicAdapter() }
    /**
     * Built lazily with the host activity and shared by row taps, tab changes, onPause and
     * onDestroy.
     */
    private val musicPlayer: MusicPlayer by lazy { MusicPlayer(requireActivity()) }
    private val title = arrayOf("热门音乐", "纯音乐", "最近使用")
    /**
     * Code for the selected tab: 1 hot, 0 pure, -1 recently used. It is set in onTabSelected.
     */
    var musicType = 1
    var hotMusicList = ArrayList<ExtraEntity>()
    var pureMusicList = ArrayList<ExtraEntity>()


    override fun initView() {
        super.initView()

        // Drops the first passed entry, so it appears in neither the hot nor the pure list.
        list.removeAt(0)

        binding.mRecyclerView.adapter = adapter

    }

    override fun initData() {
        super.initData()

        // Entries with a musicType other than 1 or 0 go into neither tab; for example, a musicType
        // of 2 is shown nowhere.
        list.forEach {
            if (it.musicType == 1){
                hotMusicList.add(it)
            }else if (it.musicType == 0){
                pureMusicList.add(it)
            }
        }

        // The hot list is shown first, to match the first tab that getTabView draws as
        // highlighted.
        adapter.setList(hotMusicList)

        setupTab()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
    }

    override fun initObserve() {
        super.initObserve()
        // Only the recently used tab fills this. An empty result empties the list and shows the
        // hint, and an exception clears the list and shows the hint.
        mViewModel.musicLiveData.observe(this) {
            try {
                if (it.size != 0) {
                    adapter.setList(it)
                    gone(binding.tvEmpty)
                } else {
                    adapter.setList(it)
                    visible(binding.tvEmpty)
                }
            } catch (e: Exception) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                visible(binding.tvEmpty)
            }

        }
    }

    override fun onResult(type: Int, item: ExtraEntity) {
        // For type 1, the adapter has already set the flags, so this just restarts playback with
        // the tapped entry. The lambda given to play clears every check and play flag and redraws
        // the rows.
        if (type == 1){
            musicPlayer.stopPlayback()
            musicPlayer.play(item.mp3Url) {

                adapter.data.forEach {
                    it.check = false
                    it.playStatus = false
                }

                adapter.notifyDataSetChanged()
            }
        }else{
            // Any other type hands the entry to RxBus subscribers and finishes the activity, which
            // ends the picker.
            RxBus.getDefaultInstance().post(item)
            requireActivity().finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sound when the screen leaves the foreground. The player is kept until onDestroy
        // releases it.
        musicPlayer.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        musicPlayer.release()
    }

    private fun setupTab() {
        for (text in title) {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(text))
        }
        // Gives each tab the custom view from getTabView for its index. Exceptions are printed and
        // the loop goes on.
        for (i in 0..binding.tablayout.tabCount) {
            try {
                binding.tablayout.getTabAt(i)?.setCustomView(getTabView(i))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Styles the chosen tab's custom text view as highlighted; onTabUnselected
                // restores the plain style.
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                musicPlayer.stopPlayback()

                // The code comes from the tab's text, so it depends on the strings in title. A tab
                // whose text matches neither of the first two titles maps to -1.
                musicType = if (tab?.text == "热门音乐"){
                    1
                }else if (tab?.text == "纯音乐"){
                    0
                }else{
                    -1
                }

                when(musicType){
                    1 -> {
                        adapter.setList(hotMusicList)
                    }

                    0 -> {
                        adapter.setList(pureMusicList)
                    }

                    -1 -> {
                        // Recent entries load asynchronously and reach the list through
                        // musicLiveData, so the previous list stays on screen until then.
                        mViewModel.getUsedLogByType()
                    }
                }

                // Hides the empty hint on every switch; only the musicLiveData observer shows it
                // again.
                gone(binding.tvEmpty)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)
                    ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_282828))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Inflates the tab layout with no parent, labels it with title[position] and applies the
     * unselected style. Position 0 starts highlighted because the first tab is selected when it is
     * added.
     */
    private fun getTabView(position: Int): View {
        val view: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_tab, null)
        view.findViewById<TextView>(R.id.tv_tab).text = title[position]
        view.findViewById<TextView>(R.id.tv_tab)?.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_f2f2f3_cor25)
        view.findViewById<TextView>(R.id.tv_tab)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_282828))
        if (position == 0) {
            view.findViewById<TextView>(R.id.tv_tab)?.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.bg_282828_cor25)
            view.findViewById<TextView>(R.id.tv_tab)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        return view
    }
}
