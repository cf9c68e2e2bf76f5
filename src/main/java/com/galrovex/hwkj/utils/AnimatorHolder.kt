package com.galrovex.hwkj.utils

import android.animation.Animator

/**
 * Holds a screen's running animator so that onDestroyView can cancel it.
 */
class AnimatorHolder {
    var animator: Animator? = null
}
