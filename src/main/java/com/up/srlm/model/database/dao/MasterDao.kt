/*
 * Reads the location hierarchy from the master table as a cascade: districts, then the blocks in a
 * district, the gram panchayats in a block, and the villages in a gram panchayat. Each level is
 * narrowed by the codes picked at the level above. Every read groups by code and name, so a value
 * repeated across many master rows comes back once, sorted by name. The table is refilled by
 * deleting everything and then inserting in bulk.
 */
package com.up.srlm.model.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.up.srlm.model.database.entity.Block
import com.up.srlm.model.database.entity.District
import com.up.srlm.model.database.entity.GramPanchayat
import com.up.srlm.model.database.entity.MasterDB
import com.up.srlm.model.database.entity.Village

@Dao
interface MasterDao {


    @get:Query("select district_code, district_name from master where district_name!='' group by district_code, district_name order by district_name asc ")
    val allDistrict: List<District>

    @Query("select block_code, block_name from master where district_code=:district_code group by block_code, block_name order by block_name asc")
    fun getAllBlock(district_code: Int): List<Block>

    /**
     * For example, three villages in one gram panchayat give three master rows with the same gram
     * panchayat code and name, and grouping returns one GramPanchayat.
     */
    @Query("select gram_panchayat_code, gram_panchayat_name from master where district_code=:district_code and block_code=:block_code  group by gram_panchayat_code, gram_panchayat_name order by gram_panchayat_name asc ")
    fun getAllGramPanchayat(district_code: Int, block_code: Int): List<GramPanchayat>


    @Query("select village_code,village_name from master where district_code=:district_code and block_code=:block_code and gram_panchayat_code=:gram_panchayat_code group by village_code, village_name order by village_name asc")
    fun getAllVillage(district_code: Int, block_code: Int, gram_panchayat_code: Int): List<Village>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultipleGp(vararg records: MasterDB): List<Long>

    @Query("delete from master")
    fun deleteMasterDb():Int

    /**
     * Uses the same projection without the district and block filters, over every row except those
     * with district code 3. Kotlin overloading keeps the two getAllGramPanchayat methods apart by
     * their parameter count.
     */
    @Query("select gram_panchayat_code, gram_panchayat_name from master where district_code!=3 group by gram_panchayat_code, gram_panchayat_name order by gram_panchayat_name asc ")
    fun getAllGramPanchayat(): List<GramPanchayat>

}
