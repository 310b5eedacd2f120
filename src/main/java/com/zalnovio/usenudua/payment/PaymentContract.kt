package com.zalnovio.usenudua.payment

/**
 * Table and column names of the payments table, shared by PaymentEntity and PaymentDao.
 */
object PaymentContract {
    const val TABLE_NAME = "payments"
    const val COLUMN_EMAIL = "email"
    const val COLUMN_CREATED_AT = "createdAt"
    const val COLUMN_REFERENCE = "reference"
    const val COLUMN_STATUS = "status"
    const val COLUMN_COMPLETED_AT = "completedAt"
}
