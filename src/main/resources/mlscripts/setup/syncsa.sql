-- System tables of the sync server, the message server and the notifier, for the database kind SA
-- (the database stand-in standin.dbserver reports it). Statements are separated by "go" lines.
-- The stored routines are written in Java (standin.dbserver.Routines).
--
-- Sync scripts (read by the sync server for a sync; written by deploy through the routines below):
--   ml_script_version(version_id, name, description)   a script version; clients sync with a version name
--   ml_script(script_id, script, script_language)     script_language sql (SQL run on the connection of the sync)
--                                                      or java (class.method: the class is created with the
--                                                      DBConnectionContext of the sync, the method is called)
--   ml_connection_script(version_id, event, script_id) one script for each connection event of a version
--   ml_table(table_id, name)
--   ml_table_script(version_id, table_id, event, script_id) one script for each event of a table of a version
--   ml_user(user_id, name, hashed_password)            hashed_password: SHA-256 of the password, or null
--   ml_property(component_name, property_set_name, property_name, property_value)
--   ml_add_user(name, password), ml_delete_user(name)
--   ml_add_connection_script(version, event, script), ml_add_java_connection_script(...),
--   ml_add_table_script(version, table, event, script), ml_add_java_table_script(...): a null script removes it
--   ml_add_property(component, property set, name, value)
-- Values passed to the scripts (as ? parameters in this order to SQL, as arguments to Java):
--   connection events begin_upload, end_upload, prepare_for_download, begin_download, end_download:
--   (last_download timestamp, ml_username varchar); table events: upload events (table varchar, ml_username),
--   download events (last_download, table, ml_username).
--   Order in a sync: begin_connection, begin_synchronization, begin_upload, the upload events of the tables,
--   end_upload, prepare_for_download, begin_download, the download events of the tables, end_download,
--   end_synchronization, end_connection; the events of a table run in the order begin_*, end_*.
-- Version ml_qa holds the handlers of the message server (end of this script).
--
-- Message server: ml_qa_repository (message body), ml_qa_repository_props, ml_qa_delivery (one row for each
-- message and address), the view ml_qa_messages over both, ml_qa_status_history, ml_qa_global_props,
-- ml_qa_notifications, the staging tables ml_qa_repository_staging (uploaded messages, and those to download)
-- and ml_qa_status_staging, ml_qa_clients, and the functions ml_qa_get_message_property, ml_qa_get_agent_property,
-- ml_qa_get_agent_network_property, ml_qa_get_agent_object_property.
-- Notifier: ml_device, ml_device_address, ml_listening and ml_set_device, ml_set_device_address,
-- ml_set_listening (flags y or n; defer y keeps an existing row).

create table ml_script_version (
    version_id      integer default autoincrement not null primary key,
    name            varchar(128) not null unique,
    description     long varchar null
)
go
create table ml_script (
    script_id       integer default autoincrement not null primary key,
    script          long varchar not null,
    script_language varchar(128) default 'sql' not null
)
go
create table ml_connection_script (
    version_id      integer not null references ml_script_version (version_id),
    event           varchar(128) not null,
    script_id       integer not null references ml_script (script_id) on delete cascade,
    primary key (version_id, event)
)
go
create table ml_table (
    table_id        integer default autoincrement not null primary key,
    name            varchar(128) not null unique
)
go
create table ml_table_script (
    version_id      integer not null references ml_script_version (version_id),
    table_id        integer not null references ml_table (table_id),
    event           varchar(128) not null,
    script_id       integer not null references ml_script (script_id) on delete cascade,
    primary key (version_id, table_id, event)
)
go
create table ml_user (
    user_id         integer default autoincrement not null primary key,
    name            varchar(128) not null unique,
    hashed_password binary(32) null
)
go
create table ml_property (
    component_name    varchar(128) not null,
    property_set_name varchar(128) not null,
    property_name     varchar(128) not null,
    property_value    long varchar not null,
    primary key (component_name, property_set_name, property_name)
)
go
create procedure ml_add_user (in u varchar(128), in pwd long binary)
    external name 'standin.dbserver.Routines.addUser' language java
go
create procedure ml_delete_user (in u varchar(128))
    external name 'standin.dbserver.Routines.deleteUser' language java
go
create procedure ml_add_connection_script (in version varchar(128), in event varchar(128), in script long varchar)
    external name 'standin.dbserver.Routines.addConnectionScript' language java
go
create procedure ml_add_java_connection_script (in version varchar(128), in event varchar(128), in script long varchar)
    external name 'standin.dbserver.Routines.addJavaConnectionScript' language java
go
create procedure ml_add_table_script (in version varchar(128), in tab varchar(128), in event varchar(128),
                                      in script long varchar)
    external name 'standin.dbserver.Routines.addTableScript' language java
go
create procedure ml_add_java_table_script (in version varchar(128), in tab varchar(128), in event varchar(128),
                                           in script long varchar)
    external name 'standin.dbserver.Routines.addJavaTableScript' language java
go
create procedure ml_add_property (in component varchar(128), in property_set varchar(128),
                                  in name varchar(128), in val long varchar)
    external name 'standin.dbserver.Routines.addProperty' language java
go

-- message server
create table ml_qa_repository (
    msgid           varchar(128) not null primary key,
    props           long binary null,
    content         long binary null
)
go
create table ml_qa_repository_props (
    msgid           varchar(128) not null references ml_qa_repository (msgid) on delete cascade,
    name            varchar(255) not null,
    value           long varchar null,
    primary key (msgid, name)
)
go
create table ml_qa_delivery (
    msgid           varchar(128) not null references ml_qa_repository (msgid) on delete cascade,
    address         varchar(255) not null,
    seqno           integer null,
    clientaddress   varchar(255) null,
    client          varchar(128) null,
    originator      varchar(128) null,
    priority        integer default 4 not null,
    expires         timestamp null,
    kind            integer default 0 not null,
    contentsize     integer default 0 not null,
    status          integer default 1 not null,
    statustime      timestamp default timestamp not null,
    syncstatus      integer default 0 not null,
    receiverid      varchar(128) null,
    primary key (msgid, address)
)
go
create view ml_qa_messages as
    select d.msgid, d.seqno, d.address, d.clientaddress, d.client, d.originator, d.priority, d.expires, d.kind,
           d.contentsize, d.status, d.statustime, d.syncstatus, d.receiverid, r.props, r.content
    from ml_qa_repository r join ml_qa_delivery d on d.msgid = r.msgid
go
create table ml_qa_status_history (
    msgid           varchar(128) not null references ml_qa_repository (msgid) on delete cascade,
    address         varchar(255) not null,
    status          integer not null,
    statustime      timestamp not null,
    servertime      timestamp default current timestamp not null,
    details         long varchar null,
    syncstatus      integer default 0 not null
)
go
create table ml_qa_global_props (
    client          varchar(128) not null,
    name            varchar(255) not null,
    modifiers       integer default 0 not null,
    value           long varchar null,
    last_modified   timestamp default timestamp not null,
    primary key (client, name)
)
go
create table ml_qa_notifications (
    name            varchar(128) not null primary key,
    user_id         integer not null
)
go
create table ml_qa_repository_staging (
    msgid           varchar(128) not null,
    seqno           integer null,
    destination     varchar(255) null,
    originator      varchar(128) null,
    status          varchar(32) null,
    statustime      timestamp null,
    expires         timestamp null,
    priority        integer default 4 not null,
    props           long binary null,
    kind            integer default 0 not null,
    content         long binary null,
    contentsize     integer default 0 not null,
    mluser          varchar(128) null
)
go
create table ml_qa_status_staging (
    msgid           varchar(128) not null,
    status          varchar(32) null,
    statustime      timestamp null,
    mluser          varchar(128) null
)
go
create table ml_qa_clients (
    client          varchar(128) not null primary key
)
go
create function ml_qa_get_message_property (in agent varchar(128), in msgid varchar(128), in name varchar(255))
    returns long varchar
    external name 'standin.dbserver.Routines.messageProperty' language java
go
create function ml_qa_get_agent_property (in agent varchar(128), in name varchar(255))
    returns long varchar
    external name 'standin.dbserver.Routines.agentProperty' language java
go
create function ml_qa_get_agent_network_property (in agent varchar(128), in name varchar(255))
    returns long varchar
    external name 'standin.dbserver.Routines.agentNetworkProperty' language java
go
create function ml_qa_get_agent_object_property (in agent varchar(128), in obj varchar(255), in name varchar(255))
    returns long varchar
    external name 'standin.dbserver.Routines.agentObjectProperty' language java
go

-- notifier
create table ml_device (
    device_name     varchar(255) not null primary key,
    address         varchar(255) null,
    control_port    integer null,
    description     varchar(255) null,
    source          varchar(255) null
)
go
create table ml_device_address (
    device_name     varchar(255) not null references ml_device (device_name) on delete cascade,
    medium          varchar(255) not null,
    address         varchar(255) null,
    active          char(1) default 'y' not null,
    source          varchar(255) null,
    primary key (device_name, medium)
)
go
create table ml_listening (
    name            varchar(128) not null primary key,
    device_name     varchar(255) null,
    listening       char(1) default 'y' not null,
    source          varchar(255) null
)
go
create procedure ml_set_device (in device varchar(255), in address varchar(255), in port integer,
                                in description varchar(255), in defer char(1), in source varchar(255))
    external name 'standin.dbserver.Routines.setDevice' language java
go
create procedure ml_set_device_address (in device varchar(255), in medium varchar(255), in address varchar(255),
                                        in active char(1), in defer char(1), in source varchar(255))
    external name 'standin.dbserver.Routines.setDeviceAddress' language java
go
create procedure ml_set_listening (in name varchar(128), in device varchar(255), in listening char(1),
                                   in defer char(1), in source varchar(255))
    external name 'standin.dbserver.Routines.setListening' language java
go

-- the handlers of the message server in version ml_qa
call ml_add_java_connection_script('ml_qa', 'begin_upload', 'welredex.message.rules.StagingTask.clearUploadStaging')
go
call ml_add_java_table_script('ml_qa', 'ml_qa_repository_staging', 'end_upload',
                              'welredex.message.rules.StagingTask.stageMessagesFromClient')
go
call ml_add_java_connection_script('ml_qa', 'prepare_for_download',
                                   'welredex.message.sync.SynchronizationTask.uploadedMessages')
go
call ml_add_java_connection_script('ml_qa', 'begin_download', 'welredex.message.sync.SynchronizationTask.filterMessages')
go
call ml_add_java_table_script('ml_qa', 'ml_qa_repository_staging', 'begin_download',
                              'welredex.message.rules.StagingTask.stageMessages')
go
call ml_add_java_table_script('ml_qa', 'ml_qa_status_staging', 'begin_download',
                              'welredex.message.rules.StagingTask.stageStatus')
go
call ml_add_java_table_script('ml_qa', 'ml_qa_repository_staging', 'end_download',
                              'welredex.message.rules.StagingTask.stagedMessages')
go
