package com.galrovex.hwkj.entity

class FansCountEntity
