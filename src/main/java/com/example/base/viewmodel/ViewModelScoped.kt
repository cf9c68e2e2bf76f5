package com.example.base.viewmodel

/**
 * Where VMFragment keeps a view model class: FRAGMENT (also without the annotation), ACTIVITY or GLOBAL (the app).
 */
enum class ViewModelScope { FRAGMENT, ACTIVITY, GLOBAL }

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ViewModelScoped(val scope: ViewModelScope)
