/* Stand-in for the Kuaishou open SDK's shared media list (com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo). */
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
}
