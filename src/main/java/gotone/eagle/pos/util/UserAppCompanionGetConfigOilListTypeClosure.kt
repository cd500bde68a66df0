package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.util.bean.ConfigOilGunListItem

/**
 * 油枪设置，结构
 * */
class UserAppCompanionGetConfigOilListTypeClosure : TypeToken<List<ConfigOilGunListItem>>()
