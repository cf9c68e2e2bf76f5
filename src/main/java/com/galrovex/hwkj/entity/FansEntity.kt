package com.galrovex.hwkj.entity

class FansEntity
