/* Stand-in for the Douyin open SDK's share options (com.bytedance.sdk.open.aweme.base.ShareParam). */
package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.permission.DownloadType;
import com.bytedance.sdk.open.aweme.base.openentity.permission.PrivateStatus;

public class ShareParam {
    public PrivateStatus privateStatus;
    public DownloadType downloadType;
    public TitleObject titleObject;
}
