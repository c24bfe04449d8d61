package com.example.module_frame.entity

import java.io.Serializable

/**
 * Why a permission is asked for: a title and the explanation shown under it.
 */
data class PermissionEntity(val title: String, val content: String) : Serializable
