package gotone.eagle.pos.database

/**
 * 实体卡解析结果（网络检测只关心请求是否成功）
 */
class PhysicalCardDetail
