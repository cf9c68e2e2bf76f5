package com.galrovex.hwkj.entity

class OrderCountEntity
