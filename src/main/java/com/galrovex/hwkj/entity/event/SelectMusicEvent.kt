package com.galrovex.hwkj.entity.event

import com.galrovex.hwkj.entity.ExtraEntity

/**
 * Without val, musicEntity is only a constructor parameter, not a readable property.
 */
class SelectMusicEvent(musicEntity: ExtraEntity)
