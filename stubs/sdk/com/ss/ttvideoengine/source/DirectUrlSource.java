/*
 * Stand-in for the TTSDK player's URL source (com.ss.ttvideoengine.source.DirectUrlSource) and its builders. The
 * stand-in player plays the first item's URL; MediaPlayer keeps no disk cache, so neither the vid nor the cache key
 * is kept.
 */
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public class DirectUrlSource implements StrategySource {
    private String url;

    public String url() {
        return url;
    }

    public static class Builder {
        private final DirectUrlSource source = new DirectUrlSource();

        public Builder setVid(String vid) {
            return this;
        }

        public Builder addItem(UrlItem item) {
            if (source.url == null) source.url = item.url;
            return this;
        }

        public DirectUrlSource build() {
            return source;
        }
    }

    public static class UrlItem {
        private String url;

        public static class Builder {
            private final UrlItem item = new UrlItem();

            public Builder setUrl(String url) {
                item.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                return this;
            }

            public UrlItem build() {
                return item;
            }
        }
    }
}
