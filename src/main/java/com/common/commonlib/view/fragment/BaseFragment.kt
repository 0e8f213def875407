package com.common.commonlib.view.fragment

import androidx.fragment.app.Fragment

/** Base of the library's fragments. */
abstract class BaseFragment : Fragment()
