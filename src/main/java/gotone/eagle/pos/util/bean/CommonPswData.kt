package gotone.eagle.pos.util.bean

//密码
data class CommonPswData(val password: String)
