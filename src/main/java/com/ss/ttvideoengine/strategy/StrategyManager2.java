/*
 * Coordinates the video preload and pre-render strategies for one process and serializes their
 * work on a single background handler thread. Public calls mostly post a task that calls a static
 * dispatch method, so strategy fields and the source list are changed on that thread. Preload
 * success results and buffer-check events are passed on to the pre-render strategy. Settings given
 * before a strategy exists are cached and applied when enable creates it, and clearAll drops the
 * strategies so that a later enable builds fresh ones. A few engine and MDL hooks run at once on
 * the caller's thread.
 */
package com.ss.ttvideoengine.strategy;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.debug.DebugManager;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.common.StrategyCommon;
import com.ss.ttvideoengine.strategy.common.StrategyStatic;
import com.ss.ttvideoengine.strategy.gear.StrategyGearABR;
import com.ss.ttvideoengine.strategy.pcdn.PCDNConfig;
import com.ss.ttvideoengine.strategy.preload.PreloadItem;
import com.ss.ttvideoengine.strategy.preload.PreloadListener2;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload2;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderEngineFactory;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.prerender.StrategyPreRender2;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that implements IStrategyManager. Callers reach it only through instance(), because
 * the constructor is private.
 */
@SuppressLint("DefaultLocale")
public final class StrategyManager2 implements IStrategyManager {
    private static final String TAG = "Strategy Manager2";

    /**
     * Created eagerly and never replaced. Callers use it directly on their own threads through
     * mdlStart, codecType, engineCreate and setVideoInfo, while updateConfig runs on the handler
     * thread.
     */
    private final StrategyCommon mStrategyCommon = new StrategyCommon();
    /**
     * Created by the first enable of any type and set back to null by clearAll. engineCreate reads
     * it from the caller's thread through a local copy.
     */
    private StrategyStatic mStrategyStatic;
    /**
     * Built lazily by enable and nulled by clearAll. Getters on other threads copy the field into
     * a local once, so a concurrent clearAll cannot null it between their check and their use.
     */
    private StrategyPreload2 mStrategyPreload;
    private StrategyPreRender2 mStrategyPreRender;

    /**
     * Kept here even while no preload strategy exists, so that enable(1) can hand it to the new
     * strategy before start.
     */
    private PreloadTaskFactory mPreloadTaskFactory;
    private StrategyPreloadConfig mCustomPreloadConfig;

    /**
     * Playlist in caller order. Its contents change only inside dispatchSetStrategySources,
     * dispatchAddStrategySources and dispatchClearAll, which all run on the handler thread.
     */
    private final List<StrategySource> mSources = new ArrayList<>();
    /**
     * Held weakly so this long-lived singleton does not keep a finished engine alive. It stays
     * null until dispatchEnginePlay accepts an engine.
     */
    private WeakReference<TTVideoEngine> mPlayEngine;
    private EngineStrategyListener mListener;

    /**
     * Position of the playing engine's vid in mSources. It is -1 when there is no play engine or
     * when its vid is not in the list.
     */
    private int mPlayIndex = -1;

    @Deprecated
    private boolean mEnableOptPreRenderOnSourceUpdate = false;
    /**
     * Like the other pre-render flags here, this is cached on the handler thread and pushed into
     * StrategyPreRender2 when enable(2) creates it.
     */
    private boolean mEnableReleasePreRenderEngineInstanceByLRU = false;
    @Deprecated
    private boolean mControlEngineRelease = true;

    // 是否开启通过预加载信息判断启动预渲染的开关
    private boolean mEnableStartPreRenderWithPreloadedCheck = true;

    private boolean mEnablePreRenderSurfaceHolder = false;

    /**
     * Tasks that needed the pre-render strategy before it existed. enable(2) replays them and
     * clearAll discards them.
     */
    private final List<Runnable> mPreRenderPendingRunnables = new ArrayList<>();


    private StrategyManager2() {

    }

    /**
     * The nested Holder class is only initialized on first access, so the JVM's class-init locking
     * gives a lazy, single instance without explicit locks.
     */
    public static StrategyManager2 instance() {
        return Holder.instance;
    }

    public static class Holder {
        private static final StrategyManager2 instance = new StrategyManager2();

        private Holder() {
        }
    }

    @Override
    public int version() {
        return 2;
    }


    /**
     * Static and created at most once, even across clearAll. Every posted task runs in order on
     * its single "EngineStrategy" thread, which is what lets the strategy fields be used without
     * locks.
     */
    private static Handler sHandler;

    /**
     * synchronized makes sure concurrent first callers start only one HandlerThread. getLooper()
     * blocks until that thread has prepared its looper.
     */
    @Override
    public synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread handlerThread = new HandlerThread("EngineStrategy");
            handlerThread.start();
            sHandler = new Handler(handlerThread.getLooper());
        }
        return sHandler;
    }

    @Override
    public boolean enableEngineLooper() {
        return mStrategyCommon.enableEngineLooper();
    }

    @Override
    public void enable(final int type, final int scene) {
        // A repeated enable for a type that already has a strategy does nothing. The scene of the
        // first enable of each type is the one that is used.
        handler().post(() -> {
            TTVideoEngineLog.d(TAG, "enable type:" + type + ", scene:" + scene);

            // Built for any type value, including types the switch ignores. It is not rebuilt, so
            // later scene values do not reach it.
            if (mStrategyStatic == null) {
                mStrategyStatic = new StrategyStatic(scene);
            }

            switch (type) {
                // preload
                case 1:
                    if (mStrategyPreload == null) {
                        mStrategyPreload = new StrategyPreload2(scene, new PreloadListener2() {
                            @Override
                            public void onPreloadItemResult(PreloadItem item, int result) {
                                checkThread();

                                // Only result 2 is forwarded, as onPreloadItemSuccess, so that
                                // pre-render can act on items that finished preloading. Other
                                // results are dropped.
                                if (result == 2) {
                                    if (mStrategyPreRender != null) {
                                        mStrategyPreRender.onPreloadItemSuccess(item);
                                    }
                                }
                            }

                            @Override
                            public void onPreloadDone() {
                            }
                        });
                        // The factory and custom config are applied before start() so the first
                        // preload run already uses them.
                        mStrategyPreload.setPreloadTaskFactory(mPreloadTaskFactory);
                        if (mCustomPreloadConfig != null) {
                            mStrategyPreload.setCustomConfig(mCustomPreloadConfig);
                        }
                        mStrategyPreload.start();
                        // This only takes effect if a play engine was recorded earlier. On a
                        // first-ever enable getPlayEngine() is still null and startBufferCheck
                        // returns.
                        startBufferCheck(getPlayEngine(), "StrategyStart");
                    }
                    break;

                // pre-render
                case 2:
                    if (mStrategyPreRender == null) {
                        mStrategyPreRender = new StrategyPreRender2(scene, new PreRenderEngineFactory() {
                            @Override
                            public TTVideoEngine createPreRenderEngine(StrategySource source) {
                                checkThread();
                                // With no listener set, the pre-render strategy receives null
                                // instead of an engine.
                                if (mListener == null) {
                                    return null;
                                }
                                return mListener.createPreRenderEngine(source);
                            }

                            @Override
                            public void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource source) {
                                checkThread();
                                if (mListener != null) {
                                    mListener.onPreRenderEngineCreated(engine, source);
                                }
                            }
                        });
                        // The cached flags are copied in before start(), so values set through the
                        // public setters before enable(2) are not lost.
                        mStrategyPreRender.controlEngineRelease(mControlEngineRelease);
                        mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(mEnableStartPreRenderWithPreloadedCheck);
                        mStrategyPreRender.enableOptPreRenderOnSourceUpdate(mEnableOptPreRenderOnSourceUpdate);
                        mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(mEnableReleasePreRenderEngineInstanceByLRU);
                        mStrategyPreRender.enablePreRenderSurfaceHolder(mEnablePreRenderSurfaceHolder);
                        mStrategyPreRender.start();
                        startBufferCheck(getPlayEngine(), "StrategyStart");

                        // Each queued runnable now finds mStrategyPreRender set, so it applies its
                        // work instead of adding itself again. This keeps the list unchanged while
                        // it is being iterated. The clear afterwards stops a later pass from
                        // replaying them.
                        for (Runnable runnable : mPreRenderPendingRunnables) {
                            runnable.run();
                        }
                        mPreRenderPendingRunnables.clear();
                    }
                    break;
                default:
                    break;
            }


        });
    }

    @Override
    public void updateSettings() {
        // StrategySettings is refreshed at once on the caller's thread, before the posted task
        // runs the updateConfig calls.
        StrategySettings.getInstance().update();

        handler().post(() -> {
            mStrategyCommon.updateConfig();

            if (mStrategyPreload != null) {
                mStrategyPreload.updateConfig();
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.updateConfig();
            }

            if (mStrategyStatic != null) {
                mStrategyStatic.updateConfig();
            }
        });
    }

    @Override
    public void preload(final int maxSize) {
        // Dropped silently if preload has not been enabled or clearAll has run. The request is not
        // queued.
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.startPreload(maxSize);
            }
        });
    }

    @Override
    public void preloadFirst(boolean enabled) {
        handler().post(() -> {
            // The field is stored even when pre-render is absent, so enable(2) applies the latest
            // value.
            mEnableStartPreRenderWithPreloadedCheck = enabled;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(enabled);
            }
        });
    }

    @Override
    public void controlEngineRelease(boolean control) {
        handler().post(() -> {
            mControlEngineRelease = control;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.controlEngineRelease(control);
            }
        });
    }

    @Override
    public void enableOptPreRenderOnSourceUpdate(boolean enabled) {
        handler().post(() -> {
            mEnableOptPreRenderOnSourceUpdate = enabled;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableOptPreRenderOnSourceUpdate(enabled);
            }
        });
    }

    @Override
    public void enablePreRenderSurfaceHolder(boolean enabled) {
        handler().post(() -> {
            mEnablePreRenderSurfaceHolder = enabled;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enablePreRenderSurfaceHolder(enabled);
            }
        });
    }

    @Override
    public void enableReleasePreRenderEngineInstanceByLRU(boolean enabled) {
        handler().post(() -> {
            mEnableReleasePreRenderEngineInstanceByLRU = enabled;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(enabled);
            }
        });
    }

    @Override
    public void enginePlay(TTVideoEngine engine) {
        // The DebugManager hook runs at once on the caller's thread. The strategy bookkeeping
        // waits its turn on the handler thread.
        DebugManager.enginePlay(engine);
        handler().post(() -> dispatchEnginePlay(this, engine));
    }

    @Override
    public void engineRenderStart(TTVideoEngine engine) {
        handler().post(() -> {
            // This only starts monitoring when engine is the current play engine, because
            // startBufferCheck compares it with getPlayEngine().
            startBufferCheck(engine, "PlayerRenderStart");
            if (mStrategyPreload != null) {
                mStrategyPreload.engineRenderStart(engine);
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.engineRenderStart(engine);
            }
        });
    }

    @Override
    public void onPrepared(TTVideoEngine ttVideoEngine) {
        handler().post(() -> dispatchOnPrepared(this, ttVideoEngine));
    }

    @Override
    public boolean isPreloaded(String vid) {
        // Runs on the caller's thread. It returns true whenever preload is not enabled, and
        // otherwise asks the strategy.
        StrategyPreload2 strategyPreload = mStrategyPreload;
        if (strategyPreload == null) {
            return true;
        }
        return strategyPreload.isPreloaded(vid);
    }

    @Override
    public void mdlStart(AVMDLDataLoaderConfigure configure) {
        // Runs synchronously because the MDL configure object is set up here, before any posted
        // task could run.
        mStrategyCommon.mdlStart(configure);
        PCDNConfig.configMDL(configure);
    }

    @Override
    public void mdlCleanCache() {
        handler().post(() -> dispatchMdlCleanCache(this));
    }

    @Override
    public void codecType(TTVideoEngine engine, String codecType) {
        mStrategyCommon.setCodecType(engine, codecType);
    }

    /**
     * Runs on the caller's thread. The static strategy is read once into a local so a
     * handler-thread clearAll cannot null it between the check and the call.
     */
    @Override
    public void engineCreate(TTVideoEngine engine) {
        mStrategyCommon.engineCreate(engine);
        PCDNConfig.configEngine(engine);
        StrategyStatic strategyStatic = mStrategyStatic;
        if (strategyStatic != null) {
            strategyStatic.engineCreate(engine);
        }
    }

    @Override
    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
        mStrategyCommon.setVideoInfo(engine, videoInfo);
    }

    @Override
    public void bufferStart(TTVideoEngine engine, int lastBufferEndTime, int startBufferTime, int bufferDuration) {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.onBufferStart(engine, lastBufferEndTime, startBufferTime, bufferDuration);
            }
        });
    }

    @Override
    public void initGearGlobalConfig() {
        StrategyGearABR.initGlobalConfig();
    }

    @Override
    public void startSpeedPredictor() {
        StrategyGearABR.startSpeedPredictor();
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig config) {
        // A null config is ignored and not passed to StrategyGearABR.
        if (config == null) {
            return;
        }
        StrategyGearABR.updateSRStrategyConfig(config);
    }

    @Override
    public void setStrategySources(List<StrategySource> sources) {
        // The elements are copied when the posted task runs, not at call time, so changes the
        // caller makes to the list before then are still picked up.
        handler().post(() -> dispatchSetStrategySources(this, sources));
    }

    @Override
    public void addStrategySources(List<StrategySource> sources) {
        handler().post(() -> dispatchAddStrategySources(this, sources));
    }

    @Override
    public void setCustomPreloadConfig(StrategyPreloadConfig config) {
        handler().post(() -> dispatchSetCustomPreloadConfig(this, config));
    }

    @Override
    public void clearAll() {
        handler().post(() -> dispatchClearAll(this));
    }

    @Nullable
    @Override
    public TTVideoEngine getPreRenderEngine(String vid) {
        // An empty or null vid, or a disabled pre-render strategy, returns null without a lookup.
        StrategyPreRender2 strategyPreRender = mStrategyPreRender;
        if (strategyPreRender == null || TextUtils.isEmpty(vid)) {
            return null;
        }
        return strategyPreRender.getPreRenderEngine(vid);
    }

    @Nullable
    @Override
    public TTVideoEngine getPreRenderEngine(StrategySource source) {
        StrategyPreRender2 strategyPreRender = mStrategyPreRender;
        if (strategyPreRender == null || source == null) {
            return null;
        }
        // Looks the engine up by the source's vid, so two sources with the same vid resolve to the
        // same engine.
        return strategyPreRender.getPreRenderEngine(source.vid());
    }

    @Nullable
    @Override
    public TTVideoEngine removePreRenderEngine(String vid) {
        StrategyPreRender2 strategyPreRender = mStrategyPreRender;
        if (strategyPreRender == null || TextUtils.isEmpty(vid)) {
            return null;
        }
        return strategyPreRender.removePreRenderEngine(vid);
    }

    @Override
    public void setListener(EngineStrategyListener listener) {
        handler().post(() -> dispatchSetListener(this, listener));
    }

    @Override
    public void setPreRenderSurfaceHolder(final String vid, final PreRenderSurfaceHolder surfaceHolder) {
        // An anonymous class is used instead of a lambda because the body must queue itself
        // through this when pre-render is not yet enabled.
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.setPreRenderSurfaceHolder(vid, surfaceHolder);
                } else {
                    // Kept until enable(2) replays it on the handler thread, or dropped by
                    // clearAll.
                    mPreRenderPendingRunnables.add(this);
                }
            }
        });
    }

    @Override
    public void setPreloadTaskFactory(PreloadTaskFactory factory) {
        handler().post(() -> {
            mPreloadTaskFactory = factory;
            if (mStrategyPreload != null) {
                mStrategyPreload.setPreloadTaskFactory(factory);
            }
        });
    }

    @NonNull
    @Override
    public List<StrategySource> getSource() {
        // Returns the live list, not a copy. The handler thread changes it, so callers on other
        // threads can see it change.
        return mSources;
    }

    @Override
    public int getPlayIndex() {
        return mPlayIndex;
    }

    @Override
    public TTVideoEngine getPlayEngine() {
        WeakReference<TTVideoEngine> playEngine = mPlayEngine;
        return playEngine == null ? null : playEngine.get();
    }

    /**
     * Monitoring runs only while at least one strategy exists, and only for the engine that is
     * currently playing. Calls for any other engine are ignored.
     */
    private void startBufferCheck(final TTVideoEngine engine, final String reason) {
        if (mStrategyPreload == null && mStrategyPreRender == null) {
            return;
        }
        if (engine == null) {
            return;
        }
        if (engine != getPlayEngine()) {
            return;
        }

        // Each buffer event goes to preload first and then pre-render. The fields are read again
        // at callback time, so a strategy cleared since start gets no further events.
        BufferCheckUtil2.instance().start(engine, reason, new BufferCheckUtil2.BufferCheckListener() {
            @Override
            public void onPlayerCacheSizeUpdate(final TTVideoEngine engine, final long cacheSize) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheSizeUpdate(engine, cacheSize);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheSizeUpdate(engine, cacheSize);
                }
            }

            @Override
            public void onPlayerCacheEnd(final TTVideoEngine engine) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheEnd(engine);
                }
            }

            @Override
            public void onDiskCacheEnd(final TTVideoEngine engine) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onDiskCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onDiskCacheEnd(engine);
                }
            }
        });
    }

    private void stopBufferCheck(String reason) {
        BufferCheckUtil2.instance().stop(reason);
    }

    /**
     * Enforced only when debug logging is on. In that case a call from any thread other than the
     * handler's throws IllegalThreadStateException; otherwise it returns at once.
     */
    public static void checkThread() {
        if (!TTVideoEngineLog.d()) {
            return;
        }
        Looper looper = StrategyManager2.instance().handler().getLooper();
        if (Thread.currentThread() != looper.getThread()) {
            throw new IllegalThreadStateException(String.format("You must call this method in %s thread!", looper.getThread()));
        }
    }

    /**
     * Finds the first source whose vid equals the play engine's vid. For example, with sources [a,
     * b, c] and engine vid b the index becomes 1, and with vid d it stays -1.
     */
    private void updateCurrentPlayIndex() {
        TTVideoEngine playEngine = getPlayEngine();
        if (playEngine == null) {
            mPlayIndex = -1;
            return;
        }
        final String vid = playEngine.getVideoID();

        mPlayIndex = -1;
        for (StrategySource source : mSources) {
            if (TextUtils.equals(vid, source.vid())) {
                mPlayIndex = mSources.indexOf(source);
                break;
            }
        }
    }



    /**
     * Like the other dispatch methods, this expects to run on the handler thread and tells each
     * existing strategy about the event.
     */
    public static void dispatchMdlCleanCache(StrategyManager2 manager) {
        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.mdlCleanCache();
        }
        if (manager.mStrategyPreRender != null) {
            manager.mStrategyPreRender.mdlCacheClean();
        }
    }

    /**
     * Buffer checking starts at prepare time as well as at enable and render start, so whichever
     * happens first for the play engine starts monitoring.
     */
    public static void dispatchOnPrepared(StrategyManager2 manager, TTVideoEngine ttVideoEngine) {
        manager.startBufferCheck(ttVideoEngine, "PlayerPrepared");
        if (manager.mStrategyStatic != null) {
            manager.mStrategyStatic.onPrepared(ttVideoEngine);
        }
    }

    /**
     * The config is stored even with no preload strategy, so enable(1) can apply it later.
     */
    public static void dispatchSetCustomPreloadConfig(StrategyManager2 manager, StrategyPreloadConfig config) {
        manager.mCustomPreloadConfig = config;
        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.setCustomConfig(config);
        }
    }

    /**
     * Does the same work as the task posted by updateSettings, but without refreshing
     * StrategySettings first.
     */
    public static void dispatchUpdateSettings(StrategyManager2 manager) {
        manager.mStrategyCommon.updateConfig();

        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.updateConfig();
        }

        if (manager.mStrategyPreRender != null) {
            manager.mStrategyPreRender.updateConfig();
        }

        if (manager.mStrategyStatic != null) {
            manager.mStrategyStatic.updateConfig();
        }
    }

    /**
     * Null or empty input is ignored. listNotEmpty records whether sources existed before the
     * append; for example, 3 existing plus 2 new logs "3 -> 5" and passes true. Appending leaves
     * earlier positions unchanged, so mPlayIndex is recomputed only while the playing source was
     * not in the list.
     */
    public static void dispatchAddStrategySources(StrategyManager2 manager, List sources) {
        if (sources != null && !sources.isEmpty()) {
            int before = manager.mSources.size();
            boolean listNotEmpty = !manager.mSources.isEmpty();

            manager.mSources.addAll(sources);
            if (manager.mPlayIndex < 0) manager.updateCurrentPlayIndex();
            TTVideoEngineLog.d(TAG,
                    String.format("addStrategySources size %s -> %s",
                            before, manager.mSources.size()));

            if (manager.mStrategyPreload != null) {
                manager.mStrategyPreload.playlistUpdated(listNotEmpty);
            }
            if (manager.mStrategyPreRender != null) {
                manager.mStrategyPreRender.playlistUpdated(listNotEmpty);
            }
            BufferCheckUtil2.instance().playlistUpdated(listNotEmpty);
        }
    }

    /**
     * Null is ignored, but an empty list clears every source. The play index is recomputed because
     * positions may have moved, and false tells every listener that the playlist was replaced.
     */
    public static void dispatchSetStrategySources(StrategyManager2 manager, List sources) {
        if (sources == null) {
            return;
        }

        final int before = manager.mSources.size();
        final int playIndexBefore = manager.getPlayIndex();
        manager.mSources.clear();
        manager.mSources.addAll(sources);

        manager.updateCurrentPlayIndex();

        TTVideoEngineLog.d(TAG,
                String.format("setStrategySources size %s -> %s index %s->%s",
                        before,
                        manager.mSources.size(),
                        playIndexBefore,
                        manager.getPlayIndex()));

        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.playlistUpdated(false);
        }
        if (manager.mStrategyPreRender != null) {
            manager.mStrategyPreRender.playlistUpdated(false);
        }
        BufferCheckUtil2.instance().playlistUpdated(false);
    }

    /**
     * Nothing is recorded while no strategy exists. Playing the same engine twice is ignored, so
     * strategies see each switch only once. The reference is replaced before
     * updateCurrentPlayIndex because that method reads getPlayEngine().
     */
    public static void dispatchEnginePlay(StrategyManager2 manager, TTVideoEngine playEngine) {
        if (manager.mStrategyPreload == null && manager.mStrategyPreRender == null) {
            TTVideoEngineLog.d(TAG, "enginePlay return1 " + playEngine);
            return;
        }

        if (manager.getPlayEngine() == playEngine) {
            TTVideoEngineLog.d(TAG, "enginePlay return2 " + playEngine);
            return;
        }
        manager.mPlayEngine = new WeakReference<>(playEngine);

        manager.updateCurrentPlayIndex();

        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.enginePlay(playEngine);
        }

        if (manager.mStrategyPreRender != null) {
            manager.mStrategyPreRender.enginePlay(playEngine);
        }
    }

    /**
     * The strategies are stopped and nulled so that the next enable builds fresh instances. The
     * play engine reference, listener, task factory, custom config and flags are kept for that
     * later enable.
     */
    public static void dispatchClearAll(StrategyManager2 manager) {
        TTVideoEngineLog.d(TAG, "clearAll");

        if (manager.mStrategyPreload != null) {
            manager.mStrategyPreload.stop();
            manager.mStrategyPreload = null;
        }

        if (manager.mStrategyPreRender != null) {
            manager.mStrategyPreRender.stop();
            manager.mStrategyPreRender = null;
        }
        manager.mPreRenderPendingRunnables.clear();

        manager.mStrategyStatic = null;

        manager.stopBufferCheck("StrategyStop");

        manager.mSources.clear();
        manager.mPlayIndex = -1;
    }

    /**
     * The listener is assigned on the handler thread, which is the same thread where the
     * pre-render factory callbacks read it.
     */
    public static void dispatchSetListener(StrategyManager2 manager, EngineStrategyListener listener) {
        manager.mListener = listener;
    }

}
