/*
 * DaoUtils passes each call straight to the greenDAO SearchHistoryEntityDao, and the database
 * behind it opens only on the first read of daoUtils.
 */
package com.galrovex.hwkj.utils.db

import com.example.base.utils.Utils
import com.galrovex.hwkj.entity.SearchHistoryEntity
import com.galrovex.hwkj.gen.DaoMaster
import com.galrovex.hwkj.gen.SearchHistoryEntityDao
import org.greenrobot.greendao.query.WhereCondition

/**
 * The search history store (greenDAO database "hwkj.db"), reached as getInstance() or instance.
 */
object SearchHistoryDaoUtilsStore {
    /**
     * Lazy, so the database is opened and its session made once per process, on first use.
     */
    val daoUtils by lazy {
        DaoUtils(DaoMaster(DaoMaster.DevOpenHelper(Utils.getApp(), "hwkj.db").writableDb).newSession().searchHistoryEntityDao)
    }

    /**
     * The JvmName gives Java callers instance() without clashing with the getInstance() function
     * below.
     */
    @get:JvmName("instance")
    val instance get() = this

    fun getInstance() = this

    class DaoUtils(private val dao: SearchHistoryEntityDao) {
        fun insert(entity: SearchHistoryEntity) = dao.insert(entity)

        fun deleteAll() = dao.deleteAll()

        fun queryAll(): List<SearchHistoryEntity> = dao.loadAll()

        /** The first row matching the condition, or null. */
        fun queryByBuilder(condition: WhereCondition): SearchHistoryEntity? =
            dao.queryBuilder().where(condition).limit(1).list().firstOrNull()
    }
}
