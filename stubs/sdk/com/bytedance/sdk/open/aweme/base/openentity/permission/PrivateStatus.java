/* Stand-in for the Douyin open SDK's post visibility (com.bytedance.sdk.open.aweme.base.openentity.permission). */
package com.bytedance.sdk.open.aweme.base.openentity.permission;

public enum PrivateStatus {
    Public
}
