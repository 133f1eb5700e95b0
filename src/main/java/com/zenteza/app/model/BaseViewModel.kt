/*
 * An open AndroidViewModel base that gives subclasses access to the Application.
 */
package com.zenteza.app.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
