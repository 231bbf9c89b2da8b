package report

/** ReportService under the name the DI modules use (home: report.TransactionApi). */
typealias ReportService = report.TransactionApi
