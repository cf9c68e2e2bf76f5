package com.galrovex.hwkj.entity.event

import com.galrovex.hwkj.entity.ExtraEntity

/**
 * Carries the chosen music, which receivers read as musicEntity.
 */
class SelectMusicEvent(val musicEntity: ExtraEntity)
