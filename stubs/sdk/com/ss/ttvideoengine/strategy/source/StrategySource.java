/* Stand-in for the TTSDK player's source interface (com.ss.ttvideoengine.strategy.source.StrategySource). */
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
}
