package com.galrovex.hwkj.ui.dialog

/**
 * The VIP prompt that screens show before a member-only action: OpenMembershipDialog ("立即开通" →
 * VipFragment, or login first when logged out).
 */
typealias VipDialog = OpenMembershipDialog
