package com.galrovex.hwkj.entity

class OrderEntity
