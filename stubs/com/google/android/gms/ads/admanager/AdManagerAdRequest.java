// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest of the Google Mobile Ads
// SDK (20+), which the served play-services-ads 19.0.1 lacks (it has doubleclick.PublisherAdRequest).
// It only carries the custom targeting.
package com.google.android.gms.ads.admanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest {
    private final Map<String, List<String>> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
    }

    public Map<String, List<String>> getCustomTargeting() { return customTargeting; }

    public static final class Builder {
        private final Map<String, List<String>> customTargeting = new LinkedHashMap<>();

        public Builder() {}

        /**
         * A repeated key collects its values in a list in this stub, while the library keeps one
         * value per key, so a later call replaces an earlier one.
         */
        public Builder addCustomTargeting(String key, String value) {
            List<String> values = customTargeting.get(key);
            if (values == null) {
                values = new ArrayList<>();
                customTargeting.put(key, values);
            }
            values.add(value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            for (String value : values) addCustomTargeting(key, value);
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
