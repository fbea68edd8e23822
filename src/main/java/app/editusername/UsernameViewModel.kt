package app.editusername

/** The username edit's view model, under the name the view-model module and the state reducers take it by. */
typealias UsernameViewModel = EditUserNameViewModel
