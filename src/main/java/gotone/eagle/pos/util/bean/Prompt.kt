package gotone.eagle.pos.util.bean

//小票打印
data class Prompt(
    val promptMessage: String
)
