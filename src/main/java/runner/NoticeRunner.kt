package runner

/** The same runner under the name StartupTask imports. */
typealias NoticeRunner = notice.NoticeRunner
