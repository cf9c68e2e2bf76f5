/* Stand-in for the Douyin open SDK's download permission (com.bytedance.sdk.open.aweme.base.openentity.permission). */
package com.bytedance.sdk.open.aweme.base.openentity.permission;

public enum DownloadType {
    DenyDownload
}
