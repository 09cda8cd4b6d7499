/*
 * Supplies Chinese text for the program's messages as one fixed table, where each entry pairs a
 * template string with a key constant from MessageResources. The class plugs this table into
 * DefaultResourceBundle by overriding getContents, which returns the static list array. The table
 * is built once, when the class is initialized, and the shown code never changes it afterward. The
 * wrapper type of each entry, from NoArgMessage through ThreeArgMessage, gives the number of
 * arguments its template takes. Placeholders in the text are numbered from {0}.
 */
package welredex.message;

import welredex.common.DefaultResourceBundle;

/**
* Contains Chinese messages.
*/

public class MessageResources_zh extends DefaultResourceBundle {
    /**
     * Overrides the superclass hook through which DefaultResourceBundle gets its entries. Because
     * the result is whatever list holds, a new entry only needs to be added to list to be
     * reachable here; this method does not need to change.
     */
    @Override
    public Resource[] getContents() {
        // Returns the field itself rather than a new array, so every caller gets the same array
        // object. A slot that one caller replaces is seen by all later callers.
        return list;
    }

    /**
     * The number in a placeholder is the argument's position, not its place in the sentence, so a
     * template may put arguments in any order to fit Chinese word order. For example,
     * INVALID_DEAD_MESSAGE_ADDR prints {1} (the property) before {0} (the value), and BAD_TIME
     * prints {1}, then {0}, then {2}. When you edit a template, keep its placeholder numbers below
     * the argument count of its wrapper type, so that a TwoArgMessage uses only {0} and {1}.
     * Sequences such as \t and \" are Java string escapes and appear in the text as a tab and a
     * quote. The trailing comma after the last entry is legal Java.
     */
    public static final Resource[] list = {
        new OneArgMessage
        (
            "{0}",
            MessageResources.UNLOCALIZED
        ),

        new OneArgMessage
        (
            "Java VM 已抛出 OutOfMemoryError。通过 增大最大内存分配限制然后重新启动 Qanywhere 服务器 可能会解决此问题。例如，要将最大 内存分配大小设置为 512M，请在命令行中添加 以下内容: -sl java { -Xmx 512M }",
            MessageResources.JAVA_VM_OUT_OF_MEMORY
        ),

        new NoArgMessage
        (
            "无法确定统一数据库的 数据库服务商或版本。",
            MessageResources.UNDETERMINED_DBMS
        ),

        new OneArgMessage
        (
            "确定统一数据库的 数据库服务商或版本时出现问题: {0}",
            MessageResources.PROBLEM_DETERMINING_DBMS
        ),

        new TwoArgMessage
        (
            "该统一数据库服务商和/或版本 不受支持: {0} {1}",
            MessageResources.UNSUPPORTED_DBMS
        ),

        new TwoArgMessage
        (
            "数据库模式缺失或需要升级。 在需要的表 {0} 中检测到问题: {1}",
            MessageResources.SCHEMA_PROBLEM
        ),

        new NoArgMessage
        (
            "无法构造本地连接: 未 指定本地连接类名",
            MessageResources.NATIVE_CONN_CLASS_NOT_SPECIFIED
        ),

        new OneArgMessage
        (
            "无法构造本地连接: 未 找到本地连接类: {0}",
            MessageResources.NATIVE_CONN_CLASS_NOT_FOUND
        ),

        new OneArgMessage
        (
            "无法构造本地 连接: 实例化本地连接类时有问题: {0}",
            MessageResources.NATIVE_CONN_CLASS_INSTANTIATION_PROBLEM
        ),

        new OneArgMessage
        (
            "正在启动连接器 \"{0}\"",
            MessageResources.STARTING_GATEWAY
        ),

        new OneArgMessage
        (
            "连接器 \"{0}\" 已启动",
            MessageResources.STARTED_GATEWAY
        ),

        new OneArgMessage
        (
            "连接器 \"{0}\" 暂停",
            MessageResources.PAUSED_GATEWAY
        ),

        new OneArgMessage
        (
            "连接器 \"{0}\" 重新开始",
            MessageResources.RESUMED_GATEWAY
        ),

        new OneArgMessage
        (
            "连接器 \"{0}\" 停止",
            MessageResources.CLOSED_GATEWAY
        ),

        new OneArgMessage
        (
            "用于连接器 \"{0}\" 的参数",
            MessageResources.GATEWAY_PARAMS_TITLE
        ),

        new TwoArgMessage
        (
            "\t{0}: {1}",
            MessageResources.GATEWAY_PARAM
        ),

        new OneArgMessage
        (
            "初始化连接器 {0} 时有问题",
            MessageResources.GW_INIT_PROB
        ),

        new OneArgMessage
        (
            "未找到服务器属性文件 {0}",
            MessageResources.SERVER_PROPS_FILE_NOT_FOUND
        ),

        new TwoArgMessage
        (
            "装载服务器属性文件 {0} 时有问题: {1}",
            MessageResources.PROBLEM_LOADING_SERVER_PROPS_FILE
        ),

        new OneArgMessage
        (
            "未找到连接器属性文件 {0}",
            MessageResources.CONNECTOR_PROPS_FILE_NOT_FOUND
        ),

        new TwoArgMessage
        (
            "装载连接器属性文件 {0} 时有问题: {1}",
            MessageResources.PROBLEM_LOADING_CONNECTOR_PROPS_FILE
        ),

        new OneArgMessage
        (
            "未找到传输规则文件 {0}",
            MessageResources.XMIT_RULES_FILE_NOT_FOUND
        ),

        new TwoArgMessage
        (
            "装载传输规则文件 {0} 时有问题: {1}",
            MessageResources.PROBLEM_LOADING_XMIT_RULES_FILE
        ),

        new TwoArgMessage
        (
            "利用 QA 地址 \"{0}\" 接收的进来的消息。指派的 消息 ID {1}。",
            MessageResources.RECEIVED_MSG
        ),

        new TwoArgMessage
        (
            "连接器正在发送消息: \"{0}\" 到 \"{1}\"",
            MessageResources.DELIVERING_MSG
        ),

        new OneArgMessage
        (
            "连接器已将 ID 为 \"{0}\" 的消息发送出去",
            MessageResources.DELIVERED_MSG
        ),

        new OneArgMessage
        (
            "正在将 ID 为 \"{0}\" 的消息添加到失效消息队列",
            MessageResources.KILLING_MSG
        ),

        new TwoArgMessage
        (
            "正在将 ID 为 \"{0}\" 的消息排入队列以便重试，因为发送该消息时出现问题: {1}",
            MessageResources.QUEUING_FOR_RETRY
        ),

        new TwoArgMessage
        (
            "ID 为 \"{0}\" 的外发消息已超过最大重试次数，因为发送消息时出现问题: {1}",
            MessageResources.TOO_MANY_RETRIES
        ),

        new TwoArgMessage
        (
            "组件属性 \"{0}\" 值有问题 \"{1}\"",
            MessageResources.INVALID_PROPERTY_VALUE
        ),

        new OneArgMessage
        (
            "组件属性 \"{0}\" 有问题",
            MessageResources.INVALID_PROPERTY
        ),

        new OneArgMessage
        (
            "接收消息时有问题: {0}",
            MessageResources.RECEIVE_PROB
        ),

        new OneArgMessage
        (
            "发送消息时有问题: {0}",
            MessageResources.SEND_PROB
        ),

        new TwoArgMessage
        (
            "连接器属性 {1} 中指定的值 \"{0}\" 不是有效的 QAnywhere 地址。",
            MessageResources.INVALID_DEAD_MESSAGE_ADDR
        ),

        new OneArgMessage
        (
            "无法接收 ID 为 {0} 的消息 可能是因为另一个接收器正在处理该消息。",
            MessageResources.MSG_RECEIVE_CONFLICT
        ),

        new NoArgMessage
        (
            "停止连接器活动刷新任务时 发生问题。您应当重新启动 QAnywhere 服务器。",
            MessageResources.PROBLEM_STOPPING_LIVE_CONNECTORS_TASK
        ),

        new TwoArgMessage
        (
            "读取连接器 {0} 的活动信息时 发生问题: {1}",
            MessageResources.CONNECTOR_LIVENESS_TS_READ_PROBLEM
        ),

        new TwoArgMessage
        (
            "删除连接器 {0} 的活动数据时 发生问题。该连接器自 {1} 以来从未更新过活动数据。",
            MessageResources.REMOVING_DEAD_CONNECTOR_LIVENESS
        ),

        new OneArgMessage
        (
            "连接器 {0} 的活动数据已更改。",
            MessageResources.CONNECTOR_LIVENESS_CHANGE
        ),

        new OneArgMessage
        (
            "\t{0}",
            MessageResources.CONNECTOR_LIVENESS_DATA
        ),

        new OneArgMessage
        (
            "出站处理时间: {0} 毫秒。",
            MessageResources.CONNECTOR_OUTBOUND_PROCESS_TIME
        ),

        new OneArgMessage
        (
            "入站处理时间: {0} 毫秒。",
            MessageResources.CONNECTOR_INBOUND_PROCESS_TIME
        ),

        new OneArgMessage
        (
            "处理出站消息时 发生意外的运行时错误: {0}。",
            MessageResources.CONNECTOR_OUTBOUND_RUNTIME_ERROR
        ),

        new OneArgMessage
        (
            "处理外发的消息时 发生常规问题: {0}",
            MessageResources.PROBLEM_PROCESSING_OUTBOUND_MESSAGE
        ),

        new OneArgMessage
        (
            "将成功发送的出站消息标记为成功发送时 出现问题。短暂延迟后 我们应重新尝试标记。问题的详细信息: {0}。",
            MessageResources.OUTBOUND_ACK_PROBLEM
        ),

        new OneArgMessage
        (
            "将成功发送的出站消息标记为成功发送时 出现问题。不再重新尝试标记。 这可能会导致稍后重新发送出站消息。 问题的详细信息: {0}。",
            MessageResources.OUTBOUND_ACK_FAILURE
        ),

        new OneArgMessage
        (
            "将连接器引发消息的最终状态标记为 同步时发生问题: {0}",
            MessageResources.PROBLEM_MARKING_CONN_MSGS_SYNCED
        ),

        new OneArgMessage
        (
            "将由连接器引发的消息标记为同步 时间: {0} 毫秒。",
            MessageResources.CONN_MSGS_SYNCED_TIME
        ),

        new NoArgMessage
        (
            "待执行",
            MessageResources.PENDING
        ),

        new NoArgMessage
        (
            "正在接收",
            MessageResources.RECEIVING
        ),

        new NoArgMessage
        (
            "已到期",
            MessageResources.EXPIRED
        ),

        new NoArgMessage
        (
            "无法收到",
            MessageResources.UNRECEIVABLE
        ),

        new NoArgMessage
        (
            "已取消",
            MessageResources.CANCELLED
        ),

        new NoArgMessage
        (
            "已接收",
            MessageResources.RECEIVED
        ),

        new OneArgMessage
        (
            "未知状态: {0}",
            MessageResources.UNKNOWN_STATE
        ),

        new NoArgMessage
        (
            "消息缺少本地地址",
            MessageResources.NATIVE_ADDR_NOT_SPECIFIED
        ),

        new NoArgMessage
        (
            "无法确定进来的本地消息中的 QA 地址",
            MessageResources.MISSING_DEST_NAME
        ),

        new NoArgMessage
        (
            "进来的本地消息无法转换为 QA 消息",
            MessageResources.MALFORMED_MSG
        ),

        new NoArgMessage
        (
            "进来的本地消息无法发送。",
            MessageResources.SEND_MSG_FAILED
        ),

        new TwoArgMessage
        (
            "展平类 \"{1}\" 的对象 \"{0}\" 时有问题",
            MessageResources.DB_OBJ_FLATTEN_PROB
        ),

        new OneArgMessage
        (
            "展平消息内容时有问题: {0}",
            MessageResources.DB_MSG_FLATTEN_PROB
        ),

        new OneArgMessage
        (
            "取消展平消息内容时有问题: {0}",
            MessageResources.DB_MSG_UNFLATTEN_PROB
        ),

        new TwoArgMessage
        (
            "读取消息属性 \"{0}\" 时有问题: {1}",
            MessageResources.MSG_PROP_PROB
        ),

        new OneArgMessage
        (
            "无法初始化客户端状态请求。属性 {0} 缺失或为空。",
            MessageResources.CSR_INIT_FROM_DB_ERROR
        ),

        new NoArgMessage
        (
            "无法初始化客户端状态请求，因为未指定使请求起作用所需的连接器。",
            MessageResources.CSR_NO_CONNECTORS_SPECIFIED
        ),

        new OneArgMessage
        (
            "无法初始化请求，因为 发生了错误: {0}",
            MessageResources.CSR_INIT_REQUEST_ERROR
        ),

        new NoArgMessage
        (
            "连接器状态已更改。",
            MessageResources.CSR_STATE_CHANGE_MSG
        ),

        new OneArgMessage
        (
            "发生了错误: {0}",
            MessageResources.CSR_ERROR_MSG
        ),

        new NoArgMessage
        (
            "出现了未知错误。",
            MessageResources.CSR_UNKOWN_ERROR
        ),

        new OneArgMessage
        (
            "无法初始化消息详细信息请求。属性 {0} 缺失或为空。",
            MessageResources.MDR_INIT_FROM_DB_ERROR
        ),

        new NoArgMessage
        (
            "预定的报告",
            MessageResources.SCHEDULE_REPORT_MSG
        ),

        new NoArgMessage
        (
            "以前的报告",
            MessageResources.ONE_TIME_REPORT_MSG
        ),

        new NoArgMessage
        (
            "报告请求缺少回复地址。必须 设置 <replyAddr> 标记，或使用 ReplyTo 头文件属性。",
            MessageResources.MISSING_REPLY_ADDR
        ),

        new NoArgMessage
        (
            "报告请求缺少请求 ID。必须将 <RequestId> 标记设置为非空值。",
            MessageResources.MISSING_REQUEST_ID
        ),

        new OneArgMessage
        (
            "已经将报告发送到 \"{0}\"",
            MessageResources.REPORT_SENT
        ),

        new OneArgMessage
        (
            "无法在 JNDI 上下文中找到 JMS 目标 {0}",
            MessageResources.CANNOT_FIND_RECEIVE_DEST
        ),

        new OneArgMessage
        (
            "无法在 JNDI 上下文中找到 JMS 目标 {0}",
            MessageResources.CANNOT_FIND_DEAD_MSG_DEST
        ),

        new OneArgMessage
        (
            "无法在 JNDI 上下文中找到 JMS 主题工厂 {0}",
            MessageResources.CANNOT_FIND_TOPIC_FACTORY
        ),

        new OneArgMessage
        (
            "无法在 JNDI 上下文中找到 JMS 队列工厂 {0}",
            MessageResources.CANNOT_FIND_QUEUE_FACTORY
        ),

        new OneArgMessage
        (
            "无法连接到 JMS 目标 {0}: 没有 相应的连接工厂",
            MessageResources.CANNOT_CREATE_DEST
        ),

        new OneArgMessage
        (
            "完成 JMS 初始化时有问题: {0}",
            MessageResources.JMS_INITIALIZATION_PROBLEM
        ),

        new OneArgMessage
        (
            "正在将外部 JMS 消息发送到目标 {0}",
            MessageResources.JMS_SEND
        ),

        new TwoArgMessage
        (
            "必须至少指定连接器属性 {0} 和 {1} 中的一个",
            MessageResources.JMS_GW_MISSING_PROPS
        ),

        new OneArgMessage
        (
            "连接到外部 JMS 提供程序时 有问题: {0}",
            MessageResources.JMS_GW_INIT_PROB
        ),

        new OneArgMessage
        (
            "不受支持的 JMS 消息类型: {0}",
            MessageResources.JMS_UNSUPPORTED_JMS_TYPE
        ),

        new TwoArgMessage
        (
            "评估客户端 {0} 的传输规则时 有问题: {1}",
            MessageResources.PROBLEM_EVALUATING_RULES_FOR_USER
        ),

        new TwoArgMessage
        (
            "正在评估客户端 {0} 的传输规则: {1}",
            MessageResources.EVALUATING_RULE
        ),

        new OneArgMessage
        (
            "初始化传输规则引擎时有问题: {0}",
            MessageResources.NOTIFIER_MGR_INIT_PROB
        ),

        new NoArgMessage
        (
            "正在使用缺省传输规则。",
            MessageResources.USING_DEFAULT_XMIT_RULES
        ),

        new OneArgMessage
        (
            "正在添加客户端 {0} 的通知",
            MessageResources.NOTIFICATION_FOR_USER
        ),

        new OneArgMessage
        (
            "正在清除客户端 {0} 的通知",
            MessageResources.CLEARING_NOTIFICATION_FOR_USER
        ),

        new TwoArgMessage
        (
            "对来自客户端 {0} 的消息进行分段时有问题: {1}",
            MessageResources.PROBLEM_STAGING_MSGS
        ),

        new TwoArgMessage
        (
            "对 ID 为 {0} 的消息进行分段时有问题: {1}",
            MessageResources.PROBLEM_STAGING_MSG
        ),

        new NoArgMessage
        (
            "规则引擎未初始化",
            MessageResources.UNINITIALIZED_RULE_ENGINE
        ),

        new NoArgMessage
        (
            "此 DBMS 不支持从规则引用消息 或全局属性",
            MessageResources.PROP_REF_UNSUPPORTED
        ),

        new NoArgMessage
        (
            "QAnywhere 通告程序尚未准备好发送通知",
            MessageResources.NOTIFIER_NOT_READY
        ),

        new OneArgMessage
        (
            "下载准备时间: {0} 毫秒。",
            MessageResources.FILTER_MESSAGES_TIME
        ),

        new OneArgMessage
        (
            "下载状态准备时间: {0} 毫秒。",
            MessageResources.FILTER_STATUS_TIME
        ),

        new OneArgMessage
        (
            "上载处理时间: {0} 毫秒。",
            MessageResources.UPLOAD_PROCESS_TIME
        ),

        new OneArgMessage
        (
            "下载确认时间: {0} 毫秒。",
            MessageResources.MSG_CONF_TIME
        ),

        new OneArgMessage
        (
            "下载清除时间: {0} 毫秒。",
            MessageResources.DOWNLOAD_CLEANUP_TIME
        ),

        new OneArgMessage
        (
            "到期消息时间: {0} 毫秒。",
            MessageResources.MSG_EXPIRE_TIME
        ),

        new OneArgMessage
        (
            "删除消息时间: {0} 毫秒。",
            MessageResources.MSG_DELETE_TIME
        ),

        new TwoArgMessage
        (
            "客户端 {0} 的通知评估时间: {1} 毫秒。",
            MessageResources.NOTIFICATION_TIME
        ),

        new TwoArgMessage
        (
            "表达式 {1} 中意外的标识 {0}",
            MessageResources.UNEXPECTED_TOKEN
        ),

        new OneArgMessage
        (
            "表达式 {0} 中意外的输入结尾",
            MessageResources.UNEXPECTED_EOI
        ),

        new OneArgMessage
        (
            "表达式 {0} 中未终止的字符串",
            MessageResources.UNTERMINATED_STR
        ),

        new NoArgMessage
        (
            "INI 文件中未终止的部分。",
            MessageResources.UNTERMINATED_SECTION
        ),

        new ThreeArgMessage
        (
            "无法分析调度 {1} 中的时间 {0}。时间格式必须 与模式 {2} 匹配",
            MessageResources.BAD_TIME
        ),

        new ThreeArgMessage
        (
            "无法分析调度 {1} 中的日期 {0}。日期格式必须 与模式 {2} 匹配",
            MessageResources.BAD_DATE
        ),

        new OneArgMessage
        (
            "函数 {0} 的无效参数",
            MessageResources.INVALID_FUNC_ARGS
        ),

        new OneArgMessage
        (
            "表达式的类型不能用于算法 运算中: {0}",
            MessageResources.INVALID_ARITH_TYPE
        ),

        new OneArgMessage
        (
            "表达式的类型不能用于布尔 运算中: {0}",
            MessageResources.INVALID_BOOL_TYPE
        ),

        new OneArgMessage
        (
            "删除的消息总数: {0}",
            MessageResources.TOTAL_MSGS_DELETED
        ),

        new OneArgMessage
        (
            "到期的消息总数: {0}",
            MessageResources.TOTAL_MSGS_EXPIRED
        ),

        new TwoArgMessage
        (
            "用值 {1} 标记的 接收传输状态总数: {0}",
            MessageResources.RECEIPTS_SYNC_STAT_CHANGED
        ),

        new TwoArgMessage
        (
            "用值 {1} 标记的 消息传输状态总数: {0}",
            MessageResources.MSGS_SYNC_STAT_CHANGED
        ),

        new NoArgMessage
        (
            "QAnywhere 服务器管理程序收到的消息 缺少验证属性 ias_ServerPassword 的值",
            MessageResources.MSG_SERVER_AUTH_MISSING
        ),

        new NoArgMessage
        (
            "QAnywhere 服务器管理程序收到的消息 未能通过验证。验证消息属性 ias_ServerPassword 必须与服务器属性 welredex.qa.server.password.e 匹配",
            MessageResources.MSG_SERVER_AUTH_FAILURE
        ),

        new OneArgMessage
        (
            "停止连接器 {0} 的请求失败，因为 连接器尚未启动",
            MessageResources.CONN_STOP_FAILURE_MISSING
        ),

        new OneArgMessage
        (
            "正在刷新用于客户端 {0} 的传输规则",
            MessageResources.RULES_RESTARTING
        ),

        new OneArgMessage
        (
            "无法创建服务器 XML 分析程序: {0}",
            MessageResources.PROBLEM_CREATING_XML_PARSER
        ),

        new TwoArgMessage
        (
            "读取 Qanywhere 服务器流时有问题: 不支持的 流版本: {0}。支持的最高版本为 {1}。",
            MessageResources.ML_STRM_VERSION_MISMATCH
        ),

        new OneArgMessage
        (
            "读取 Qanywhere 服务器流时有问题: 不支持的 命令: {0}",
            MessageResources.ML_STRM_UNKNOWN_CMD
        ),

        new NoArgMessage
        (
            "读取 Qanywhere 服务器流时有问题: 意外的 流结尾。",
            MessageResources.ML_STRM_UNEXPECTED_EOS
        ),

        new OneArgMessage
        (
            "读取 Qanywhere 服务器流时有问题: {0}。",
            MessageResources.ML_STRM_PROBLEM
        ),

        new NoArgMessage
        (
            "QAnywhere 服务器未运行。",
            MessageResources.ML_STRM_SERVER_NOT_RUNNING
        ),

        new OneArgMessage
        (
            "未找到 QAnywhere 服务器: {0}。",
            MessageResources.ML_STRM_SERVER_NOT_FOUND
        ),

        new TwoArgMessage
        (
            "访问 QAnywhere 服务器 {0} 时有问题: {1}",
            MessageResources.ML_STRM_SERVER_PROBLEM
        ),

        new OneArgMessage
        (
            "从客户端访问 QAnywhere 服务器时有问题: {0}",
            MessageResources.ML_STRM_CLIENT_PROBLEM
        ),

        new OneArgMessage
        (
            "请求的服务器更改成功，但是由于 联系服务器时出现问题，因此更改可能需几分钟 才生效。问题的详细信息如下: {0}",
            MessageResources.ML_STRM_CONN_PROBLEM
        ),

        new OneArgMessage
        (
            "触发消息传输时 出现问题: {0}",
            MessageResources.TRIGGER_SEND_RECEIVE_PROBLEM
        ),

        new OneArgMessage
        (
            "发送消息时出现问题: {0}",
            MessageResources.GUI_SEND_MSG_PROBLEM
        ),

        new TwoArgMessage
        (
            "创建客户端 {0} 时出现问题: {1}",
            MessageResources.CLIENT_CREATE_PROBLEM
        ),

        new TwoArgMessage
        (
            "删除客户端 {0} 时出现问题: {1}",
            MessageResources.CLIENT_DELETE_PROBLEM
        ),

        new OneArgMessage
        (
            "成员过滤器评估时间: {0} 毫秒。",
            MessageResources.GROUP_MEMBER_FILTER_TIME
        ),

        new TwoArgMessage
        (
            "评估成员 {0} 的过滤规则时 有问题: {1}",
            MessageResources.PROBLEM_EVALUATING_RULES_FOR_MEMBER
        ),

        new TwoArgMessage
        (
            "在 \"{0}\" 的外部服务器未响应 HTTP 200 OK；实际响应为 \"{1}\"",
            MessageResources.WS_NOT_HTTP_OK
        ),

        new TwoArgMessage
        (
            "在 \"{0}\" 的代理服务器未响应 HTTP 200 OK；实际响应为 \"{1}\"",
            MessageResources.WS_PROXY_NOT_HTTP_OK
        ),

        new OneArgMessage
        (
            "消息 ID 为 {0} 的进来的消息无 Web 服务请求 ID",
            MessageResources.WS_NO_REQUEST_ID
        ),

        new OneArgMessage
        (
            "Web 服务连接器缺少所需的属性 \"{0}\"",
            MessageResources.WS_MISSING_REQUIRED_PROPERTY
        ),

        new TwoArgMessage
        (
            "无法分析 URL \"{0}\": {1}",
            MessageResources.WS_MALFORMED_URL
        ),

        new OneArgMessage
        (
            "Web 服务连接器无法理解 URL 方案 \"{0}\"",
            MessageResources.WS_UNRECOGNIZED_SCHEME
        ),

        new OneArgMessage
        (
            "无法理解日志级别 \"{0}\"；改用 2",
            MessageResources.WS_INVALID_LOG_LEVEL
        ),

        new OneArgMessage
        (
            "正在启动 \"{0}\" 的 HTTP POST",
            MessageResources.WS_STARTING_POST
        ),

        new OneArgMessage
        (
            "已完成 \"{0}\" 的 HTTP POST",
            MessageResources.WS_FINISHED_POST
        ),

        new TwoArgMessage
        (
            "在 \"{0}\" 的 Web 服务给出了一个到 \"{1}\" 的重定\ufffd",
            MessageResources.WS_REDIRECT
        ),
    };

}
