/*
 * Builds the string maps of comScore streaming labels for a content video play and for an ad play.
 * The content map starts with fixed placeholder labels and then copies selected values from two
 * input maps under comScore label names. Input keys not handled are ignored. Each method logs
 * every resulting entry before returning it.
 */
package nokta.lib.analytics;

import android.util.Log;

import java.util.HashMap;

public class ComscoreResources {
  /**
   * The placeholder labels are never overwritten, because neither loop writes those keys. A
   * missing input key simply leaves its label out. A null map throws before anything is returned.
   */
  public HashMap<String, String> generatePlayVideoContentHashmap(HashMap<String, String> videoData, HashMap<String, String> from) {
    HashMap<String, String> hashmap = new HashMap<>();
    hashmap.put("ns_st_sn", "*null");
    hashmap.put("ns_st_en", "*null");
    hashmap.put("ns_st_ti", "*null");
    hashmap.put("ns_st_tdt", "*null");

    hashmap.put("ns_st_ia", "0");
    hashmap.put("ns_st_ce", "0");

    for(String key : videoData.keySet()) {
      switch(key) {
        case "id":
          hashmap.put("ns_st_ci", videoData.get(key));
          break;
        // One title fills three labels, so {"title": "News"} yields three entries whose values are
        // all "News".
        case "title":
          hashmap.put("ns_st_pr", videoData.get(key));
          hashmap.put("ns_st_ep", videoData.get(key));
          hashmap.put("c6", videoData.get(key));
          break;
      }
    }

    // These keys come from the second map; for example "channelname" feeds two labels and
    // "duration" one.
    for(String key : from.keySet()) {
      switch(key) {
        case "adddate":
          hashmap.put("ns_st_ddt", from.get(key));
          break;
        case "channelname":
          hashmap.put("ns_st_pu", from.get(key));
          hashmap.put("c3", from.get(key));
          break;
        case "catname":
          hashmap.put("ns_st_ge", from.get(key));
          break;
        case "comscorestrtag":
          hashmap.put("ns_st_st", from.get(key));
          hashmap.put("c4", from.get(key));
          break;
        case "duration":
          hashmap.put("ns_st_cl", from.get(key));
          break;
      }
    }

    // Debug //
    for(String key: hashmap.keySet()) {
      Log.i("Analytics", "ComscoreResources: [" + key + ": " + hashmap.get(key) + "]");
    }
    // /Debug //

    return hashmap;
  }

  /**
   * The map holds only the clip-length label, with the duration written as a decimal string, so
   * 30000 becomes "30000".
   */
  public HashMap<String, String> generatePlayAdvertisementHashmap(long adDuration) {
    HashMap<String, String> hashmap = new HashMap<>();
    hashmap.put("ns_st_cl", String.valueOf(adDuration));

    // Debug //
    for(String key: hashmap.keySet()) {
      Log.i("Analytics", "ComscoreResources: [" + key + ": " + hashmap.get(key) + "]");
    }
    // /Debug //

    return hashmap;
  }
}
