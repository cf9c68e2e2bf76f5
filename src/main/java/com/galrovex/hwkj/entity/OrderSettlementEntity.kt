package com.galrovex.hwkj.entity

class OrderSettlementEntity
