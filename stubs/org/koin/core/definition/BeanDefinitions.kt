// The BeanDefinition that an app.definition.BeanDefinitionRequest describes (Koin core's
// constructor, taking the request's arguments), as ActionDispatcher calls it.
package org.koin.core.definition

import app.definition.BeanDefinitionRequest

@Suppress("UNCHECKED_CAST")
fun <T> BeanDefinition(request: BeanDefinitionRequest<T>): BeanDefinition<T> = BeanDefinition(
    request.scopeQualifier, request.primaryType, request.qualifier,
    request.definition as Definition<T>, request.kind, request.secondaryTypes,
)
